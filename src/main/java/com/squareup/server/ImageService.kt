package com.squareup.server

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The server's item and profile image uploads. */
interface ImageService {
  /** Sets the catalog item's image to the uploaded one. */
  @Multipart
  @POST("/1.0/items/image")
  fun uploadItemImage(
    @Part("item_id") itemId: RequestBody,
    @Part image: MultipartBody.Part
  ): AcceptedResponse<SimpleResponse>
}
