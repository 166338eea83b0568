package com.squareup.address.workflow

import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.server.address.PostalLocation
import kotlinx.parcelize.Parcelize

/**
 * The address being edited, the locations found for its postal code, and the dialog shown over
 * it. Locations are looked up only once [allowToFetchLocations] is set, which new props do, so
 * the address a form starts with is not looked up.
 */
@Parcelize
data class AddressState(
  val street: String,
  val apartment: String,
  val city: String,
  val state: String,
  val postalCode: String,
  val country: CountryCode,
  val locations: List<PostalLocation> = emptyList(),
  val viewState: ViewState = ViewState.ShowingAddress,
  val allowToFetchLocations: Boolean = false
) : Parcelable {

  constructor(props: AddressProps) : this(
      street = props.street,
      apartment = props.apartment,
      city = props.city,
      state = props.state,
      postalCode = props.postalCode,
      country = props.country
  )

  fun toAddress(): Address = Address(street, apartment, city, state, postalCode, country)

  sealed class ViewState : Parcelable {
    @Parcelize object ShowingAddress : ViewState()

    @Parcelize object ChoosingCountry : ViewState()

    @Parcelize object ChoosingState : ViewState()

    @Parcelize object ChoosingCity : ViewState()
  }
}
