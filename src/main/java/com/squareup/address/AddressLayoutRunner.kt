package com.squareup.address

import com.squareup.CountryCode
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.server.address.PostalLocation
import javax.inject.Inject

/**
 * Runs the [AddressLayout] on screen: what the seller picks in the country, city and state pickers
 * goes into its fields.
 */
@SingleIn(ActivityScope::class)
class AddressLayoutRunner @Inject constructor() {
  private var view: AddressLayout? = null

  fun takeView(view: AddressLayout) {
    this.view = view
  }

  fun dropView(view: AddressLayout) {
    if (this.view === view) this.view = null
  }

  /** The country of the address on screen, whose states the state picker lists. */
  val country: CountryCode?
    get() = view?.country

  fun onPickCountry(country: CountryCode) {
    view?.country = country
  }

  /** A city the postal code is known for, with its state. */
  fun onPickCity(location: PostalLocation) {
    view?.setCityAndState(location.city, location.state_abbreviation)
  }

  /** None of the postal code's known cities: the seller types the city. */
  fun onPickOtherCity() {
    view?.editCity()
  }

  fun onPickState(abbreviation: String) {
    view?.setState(abbreviation)
  }
}
