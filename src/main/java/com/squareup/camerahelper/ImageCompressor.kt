package com.squareup.camerahelper

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Single
import java.io.File

/**
 * Compresses an image to a [CompressionResult].
 */
interface ImageCompressor {

  /**
   * Failure is a value here, so compression problems can reach subscribers as Failed rather than
   * as a Single error.
   */
  sealed class CompressionResult {
    data class Success(val file: File, val bitmap: Bitmap) : CompressionResult()
    data class Failed(val throwable: Throwable) : CompressionResult()
  }

  /**
   * Compresses the image at [uri] to an [ImageCompressor.CompressionResult].
   */
  fun compress(uri: Uri): Single<CompressionResult>
}
