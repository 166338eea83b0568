/*
 * Retrofit interface for two address endpoints. One looks up a postal code given as a path
 * segment. The other fetches retail locations near a latitude and longitude, in a requested
 * format.
 */
package com.squareup.server.address

import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.shipping.RetailLocationsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressService {

  @GET("/1.0/postal-code/{code}")
  fun lookUp(@Path("code") postalCode: String): SimpleStandardResponse<PostalCodeResponse>

  @GET("/retail")
  fun retail(
    @Query("lat") lat: String,
    @Query("lng") lng: String,
    @Query("format") format: String
  ): AcceptedResponse<RetailLocationsResponse>

  companion object {
    // A ready value callers can pass as the format query parameter of retail.
    const val FORMAT = "json"
  }
}
