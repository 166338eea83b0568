/*
 * Retrofit interface for two POST endpoints under /1.0/account, each returning
 * SimpleStandardResponse typed by the expected reply body.
 */
package com.squareup.server.account

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AccountService {
  @POST("/1.0/account/create")
  fun create(@Body request: CreateBody): SimpleStandardResponse<CreateResponse>

  /**
   * The body is a plain String named postHack, not a typed request class.
   */
  @POST("/1.0/account/report-out-of-band-reader")
  fun reportOutOfBandReader(@Body postHack: String): SimpleStandardResponse<SimpleResponse>
}
