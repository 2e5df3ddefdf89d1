/*
 * Lists the four stream formats that a StreamLoader can be built with.
 */
package app.media

enum class StreamFormat { Default, HLS, DASH, SmoothStreaming }
