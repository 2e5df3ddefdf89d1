package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Builds Handlers that are not tied to vsync ordering; the init block runs once, on first access
 * to this object.
 */
object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /** The dispatcher that the init block builds over the main looper; null when building it failed. */
    @JvmStatic
    var mainDispatcher: MainDispatcher? = null
        private set

    init {
        // A failure while creating the main-thread dispatcher is swallowed
        mainDispatcher = runCatching { MainDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            /**
             * Handler.createAsync is called reflectively; a failed lookup or call throws out of
             * this function.
             */
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        else
            try {
                // Below P, the hidden constructor whose last argument is true (async) is tried; if
                // it is absent, a plain Handler is used.
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    .newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                Handler(looper)
            }
}
