package dev.shreyaspatil.capturable.controller

import android.graphics.Bitmap

import androidx.compose.ui.graphics.ImageBitmap

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Controller for capturing content to [ImageBitmap].
 *
 * This controller provides a method to capture the content and receive a [Deferred] [ImageBitmap] result.
 *
 * ## Usage
 * Call [captureAsync] and `await()` the returned [Deferred] in a coroutine to get the
 * captured [ImageBitmap].
 */
class CaptureController internal constructor() {

    /**
     * With one extra buffer slot, tryEmit can hand a request over without suspending while a
     * collector is still busy with the previous one.
     */
    private val _captureRequests = MutableSharedFlow<CaptureRequest>(
        extraBufferCapacity = 1,
    )
    private val captureRequests: SharedFlow<CaptureRequest> = _captureRequests.asSharedFlow()

    /**
     * Captures the content asynchronously and returns the result as a [Deferred] [ImageBitmap].
     *
     * This method creates a request to capture the content. It returns
     * immediately with a [Deferred] object. The actual capture is performed by whoever
     * collects the capture requests. To get the result (the [ImageBitmap] or any error)
     * you can `await()` the returned [Deferred] object in a coroutine scope.
     *
     * @param config The configuration for the bitmap (e.g., [Bitmap.Config.ARGB_8888]).
     * Defaults to `Bitmap.Config.ARGB_8888` which is a good choice for most use cases
     * as it includes an alpha channel.
     * @return A [Deferred] that will eventually hold the [ImageBitmap] or an exception if the
     * capture fails. You must use `await()` on this object within a coroutine to get the result.
     *
     * @see Deferred
     * @see ImageBitmap
     */
    fun captureAsync(
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    ): Deferred<ImageBitmap> {
        val result = CompletableDeferred<ImageBitmap>()
        // tryEmit never suspends, so this can be called outside a coroutine. With no replay, only
        // collectors active at this moment receive the request. A request that finds the buffer
        // full fails at once, so await() does not hang.
        if (!_captureRequests.tryEmit(
                value = CaptureRequest(
                    imageBitmapDeferred = result,
                    config = config,
                ),
            )
        ) result.completeExceptionally(IllegalStateException("An earlier capture is still in progress"))
        return result
    }

    @Deprecated(
        message = "This method has been deprecated and will be removed in the upcoming releases. Use `captureAsync()` instead",
        ReplaceWith("captureAsync(config)"),
        DeprecationLevel.WARNING,
    )
    /**
     * Discards the Deferred, so the captured bitmap cannot be awaited.
     */
    fun capture(config: Bitmap.Config = Bitmap.Config.ARGB_8888) {
        captureAsync(config)
    }

    /**
     * The collector must complete imageBitmapDeferred with a bitmap or an exception, or `await()`
     * on the returned Deferred never resumes.
     */
    class CaptureRequest(
        val imageBitmapDeferred: CompletableDeferred<ImageBitmap>,
        val config: Bitmap.Config,
    )

    /**
     * Collectors of this flow perform the capture for each request.
     */
    internal fun getCaptureRequests(): SharedFlow<CaptureRequest> = captureRequests
}
