/*
 * Models a postal address whose text fields are never null: the public constructor turns null
 * parts into empty strings before the primary constructor stores them. Instances convert to and
 * from GlobalAddress, ConnectV2Address, merchant profile entities and ShippingBody. The
 * completeness checks depend on the country, and the PO-box check runs only after the completeness
 * check passes.
 */
package com.squareup.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.connect.v2.resources.Address as ConnectV2Address
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.server.shipping.ShippingBody
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

/** A postal address. */
@Parcelize
data class Address internal constructor(
  @JvmField val street: String,
  @JvmField val apartment: String,
  @JvmField val city: String,
  @JvmField val state: String,
  @JvmField val postalCode: String,
  @JvmField val country: CountryCode?,
  private val _ignore: Boolean
) : Parcelable {
  /**
   * Turns each null part into an empty string, so a null street gives street == "". The trailing
   * false is needed because nullable and non-null String erase to the same JVM type, so without
   * the extra Boolean this constructor would clash with the primary one.
   */
  constructor(
    street: String?,
    apartment: String?,
    city: String?,
    state: String?,
    postalCode: String?,
    country: CountryCode?
  ) : this(
      street ?: "",
      apartment ?: "",
      city ?: "",
      state ?: "",
      postalCode ?: "",
      country,
      false
  )

  /**
   * The country defaults to this address's country, so Java callers can omit it through the
   * generated overload.
   */
  @JvmOverloads
  fun toShippingBody(
    name: String,
    country: CountryCode? = this.country
  ) = ShippingBody(
      name,
      street,
      apartment,
      city,
      state,
      postalCode,
      country
  )

  /**
   * Takes the country from the argument, not from this.country. Enum valueOf throws
   * IllegalArgumentException if Country has no constant with the same name.
   */
  fun toGlobalAddress(countryCode: CountryCode): GlobalAddress =
    GlobalAddress.Builder()
        .address_line_1(street)
        .address_line_2(apartment)
        .locality(city)
        .administrative_district_level_1(state)
        .postal_code(postalCode)
        .country_code(Country.valueOf(countryCode.name))
        .build()

  /**
   * France does not require a state or check country for null. For example, a French address with
   * a street, city and postal code but an empty state is complete, while the same address in the
   * US is not.
   */
  fun isComplete(): Boolean {
    return if (country == CountryCode.FR) {
      street.isNotEmpty() && city.isNotEmpty() && postalCode.isNotEmpty()
    } else {
      street.isNotEmpty() && city.isNotEmpty() && state.isNotEmpty()
          && postalCode.isNotEmpty() && country != null
    }
  }

  /**
   * isPoBox runs only when the address is already complete, because && short-circuits.
   */
  fun isCompleteAndWithoutPoBox(): Boolean {
    return isComplete() && !PoBoxChecker.isPoBox(this)
  }

  /**
   * Apartment and country are not checked, so an address with only an apartment or a country still
   * counts as empty.
   */
  fun isEmpty(): Boolean {
    return street.isEmpty() && city.isEmpty() && postalCode.isEmpty() && state.isEmpty()
  }

  companion object {
    @JvmField val EMPTY = Address("", "", "", "", "", null)

    /**
     * Enum valueOf throws if CountryCode has no constant named like the country code.
     */
    @JvmStatic fun fromGlobalAddress(address: GlobalAddress): Address = Address(
        address.address_line_1,
        address.address_line_2,
        address.locality,
        address.administrative_district_level_1,
        address.postal_code,
        CountryCode.valueOf(address.country_code.name)
    )

    @JvmStatic fun fromConnectV2Address(address: ConnectV2Address): Address = Address(
        address.address_line_1,
        address.address_line_2,
        address.locality,
        address.administrative_district_level_1,
        address.postal_code,
        CountryCode.parseCountryCode(address.country?.name)
    )

    /**
     * parseCountryCode is called only for a non-null country code; a null one leaves country null.
     */
    @JvmStatic fun from(entity: MerchantProfileResponse.Entity) = Address(
        entity.street1,
        entity.street2,
        entity.city,
        entity.state,
        entity.postal_code,
        entity.country_code?.let { CountryCode.parseCountryCode(it) }
    )
  }
}
