/*
 * Declares one Retrofit call that posts a logout body, with an Authorization header, to the
 * account logout endpoint and returns a standard response.
 */
package com.squareup.server.account

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Ends a session on the server. */
interface LogoutService {
  @POST("/1.0/account/logout")
  fun logOut(
    @Header("Authorization") authorization: String,
    @Body body: String
  ): SimpleStandardResponse<SimpleResponse>
}
