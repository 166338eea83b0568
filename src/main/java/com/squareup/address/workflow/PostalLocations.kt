package com.squareup.address.workflow

import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.server.address.AddressService
import com.squareup.server.address.PostalLocation

/** The places [postalCode] covers; none when the lookup fails. */
internal suspend fun AddressService.searchPostalLocations(postalCode: String): List<PostalLocation> {
  val result = lookUp(postalCode).awaitSuccessOrFailure()
  return (result as? HandleSuccess)?.response?.locations.orEmpty()
}
