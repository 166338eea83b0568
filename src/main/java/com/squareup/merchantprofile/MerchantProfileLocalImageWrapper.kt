package com.squareup.merchantprofile

import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Underlying wrapper of local image file selected for upload
 * to Merchant Profile.
 */
sealed class MerchantProfileLocalImageWrapper {
  /**
   * Represents an image that still needs to be uploaded. User
   * chose this image as the new merchant profile image.
   */
  data class Present(val file: File) : MerchantProfileLocalImageWrapper()
  /**
   * No local image to upload.
   */
  object NotPresent : MerchantProfileLocalImageWrapper()
  /**
   * State if user has asked for an existing image to be removed.
   */
  object RemoveImage : MerchantProfileLocalImageWrapper()

  /**
   * Returns the form part to send for this state, or null when there is nothing to send.
   */
  fun getMultipartBody(name: String) = when (this) {
    is Present -> {
      val extension = file.extension
      // Only png, jpg and jpeg are accepted, in any letter case; any other extension throws
      // IllegalStateException.
      val mediaType =
        when (extension.lowercase(Locale.ROOT)) {
          "png" -> "image/png"
          "jpg", "jpeg" -> "image/jpeg"
          else -> error(
              "File must have an accepted extension. This is required by the update endpoint."
          )
        }
      MultipartBody.Part.createFormData(
          name,
          file.name,
          file.asRequestBody(mediaType.toMediaType())
      )
    }
    is RemoveImage -> {
      // Removal sends the field with an empty value and no file body.
      MultipartBody.Part.createFormData(
          name,
          ""
      )
    }
    is NotPresent -> {
      null
    }
  }
}
