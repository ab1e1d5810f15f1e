// Stand-in for the dhaval2404 ImagePicker library (camera/gallery picker with crop, not served
// here). The builder makes the system intent (camera capture or image pick) with the chosen crop
// and size options as extras; the picked photo comes back as the activity result's data Uri, and
// an error as RESULT_ERROR with its message under EXTRA_ERROR.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

object ImagePicker {
    const val RESULT_ERROR = 64
    const val EXTRA_ERROR = "extra.error"
    const val EXTRA_CROP_X = "extra.crop_x"
    const val EXTRA_CROP_Y = "extra.crop_y"
    const val EXTRA_CROP_OVAL = "extra.crop_oval"
    const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
    const val EXTRA_MAX_WIDTH = "extra.max_width"
    const val EXTRA_MAX_HEIGHT = "extra.max_height"

    fun with(activity: Activity): Builder = Builder(activity)

    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val activity: Activity) {
        private var fromCamera = true
        private var cropX = 0f
        private var cropY = 0f
        private var cropOval = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        fun cameraOnly(): Builder = apply { fromCamera = true }

        fun galleryOnly(): Builder = apply { fromCamera = false }

        /** Free crop. */
        fun crop(): Builder = apply { cropX = 0f; cropY = 0f }

        fun cropSquare(): Builder = apply { cropX = 1f; cropY = 1f }

        fun cropOval(): Builder = apply { cropOval = true }

        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = if (fromCamera) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            }
            intent.putExtra(EXTRA_CROP_X, cropX)
                .putExtra(EXTRA_CROP_Y, cropY)
                .putExtra(EXTRA_CROP_OVAL, cropOval)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }
}
