/*
 * Tests MediaSourceResolver.resolve, which loads a request through a list of media sources and
 * returns the loaded media. Robolectric's ShadowMediaPlayer is given media info for the URL, or
 * none so that loading fails. The resolve helper returns a Result, so success and failure are read
 * in the same way. The cases cover the registered sources, HLS chosen only for live streams, an
 * unknown URL, and a player error both ending in UnsupportedSourceException, and cancellation.
 */
package app.media

import android.media.MediaPlayer
import android.os.Looper
import formats.UnsupportedFormatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playback.PlaybackFailure

@RunWith(RobolectricTestRunner::class)
class MediaSourceResolverTest {
    private val url = "http://localhost/clip.mp4"

    private fun request(type: String, headers: Map<*, *>? = null) =
        MediaRequest(RuntimeEnvironment.getApplication(), url, type, headers)

    // The prepared callback comes on the main looper, so the load runs on IO while this thread idles it.
    private fun resolve(
        sources: List<MediaSource>,
        request: MediaRequest,
        onIdle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() },
    ): Result<LoadedMedia> {
        val load = @Suppress("OPT_IN_USAGE") GlobalScope.async(Dispatchers.IO) {
            MediaSourceResolver.resolve(ArrayList(sources), request)
        }
        while (!load.isCompleted) {
            onIdle()
            // The 5 ms sleep between idles keeps the poll from spinning while the IO thread works.
            Thread.sleep(5)
        }
        // runCatching turns an exception rethrown by await into Result.failure, which tests read
        // with exceptionOrNull.
        return runCatching { runBlocking { load.await() } }
    }

    @Test
    fun resolvesRegisteredSourceWithDuration() {
        // Registers media lasting 1234 ms with no preparation delay, so the shadow player can
        // prepare this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1234, 0))
        // The headers include a null key, and the load still succeeds.
        val loaded = resolve(MediaSourceResolver.sources, request("network", mapOf("Accept" to "*/*", null to "x"))).getOrThrow()
        assertEquals(1234L, loaded.duration)
        assertEquals(StreamFormat.Default, (loaded.player as StreamLoader).format)
    }

    @Test
    fun adaptiveFormatsOnlyForLiveStreams() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(50, 0))
        val sources = listOf(MediaSourceResolver.hlsSource, ProgressiveSource())
        // With the HLS source first, a liveStream request gets an HLS StreamLoader, while a
        // network request gets a PlayerHolder instead.
        assertEquals(StreamFormat.HLS, (resolve(sources, request("liveStream")).getOrThrow().player as StreamLoader).format)
        assertTrue(resolve(sources, request("network")).getOrThrow().player is PlayerHolder)
    }

    @Test
    fun failures() {
        // With no media info registered for the URL, resolve ends with UnsupportedSourceException
        // that carries no cause.
        val unknown = resolve(MediaSourceResolver.sources, request("network")).exceptionOrNull()
        assertTrue(unknown is UnsupportedSourceException)
        assertNull(unknown!!.cause)

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(50, 0))
        var player: ShadowMediaPlayer? = null
        // Captures the shadow of each created player, so the idle callback below can inject an
        // error into it.
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow -> player = shadow }
        // The main looper is not idled, so the error comes before the prepared callback.
        val failed = resolve(listOf(ProgressiveSource()), request("network")) {
            // Fires MEDIA_ERROR_UNKNOWN with extra 0 only once the shadow player is PREPARED;
            // before that each poll does nothing.
            player?.takeIf { it.state == ShadowMediaPlayer.State.PREPARED }?.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }.exceptionOrNull()
        // The player error comes back wrapped, with PlaybackFailure as the cause.
        assertTrue(failed is UnsupportedSourceException && failed.cause is PlaybackFailure)
        // END is the state a MediaPlayer enters on release, so the failed player was released.
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)
    }

    @Test
    fun cancellationStopsTheSearch() {
        var laterLoads = 0
        val waiting = object : MediaSource {
            // Suspends until cancelled, so the search can only get past this source through
            // cancellation.
            override suspend fun load(request: MediaRequest): LoadedMedia = awaitCancellation()
        }
        val next = object : MediaSource {
            override suspend fun load(request: MediaRequest): LoadedMedia { laterLoads++; throw UnsupportedFormatException() }
        }
        // Unconfined starts resolve on this thread and runs it until its first suspension, inside
        // waiting.load.
        val load = @Suppress("OPT_IN_USAGE") GlobalScope.async(Dispatchers.Unconfined) {
            MediaSourceResolver.resolve(arrayListOf(waiting, next), request("network"))
        }
        load.cancel()
        // Cancelling while the first source is suspended leaves the next source never loaded.
        assertEquals(0, laterLoads)
    }
}
