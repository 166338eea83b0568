package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.protos.common.CurrencyCode
import com.squareup.server.account.UserUtils
import com.squareup.server.account.status.AccountStatusResponse

/**
 * Where and who the merchant is, read from the user of an account status. Without a user the
 * status names no country or currency, and the US and its dollar are reported.
 */
class MerchantLocationSettings(private val status: AccountStatusResponse?) {
  private val user get() = status?.user

  /** The merchant's country, or null when the status names none this app knows. */
  val countryCodeOrNull: CountryCode?
    get() = user?.let { UserUtils.getCountryCodeOrNull(it) }

  val countryCode: CountryCode
    get() = countryCodeOrNull ?: CountryCode.US

  val currency: CurrencyCode
    get() = user?.locale?.currency_code
      ?.let { code -> CurrencyCode.values().firstOrNull { it.name == code } }
      ?: CurrencyCode.USD

  val email: String? get() = user?.email

  val name: String? get() = user?.name

  val businessName: String? get() = user?.business_name

  /** The token of the location (the seller's unit) the device works for. */
  val token: String? get() = user?.token

  /** The merchant category code; 0 when the status has none. */
  val mcc: Int get() = user?.mcc ?: 0

  val businessType: String? get() = user?.business_type

  val curatedImageUrl: String? get() = user?.curated_image_url

  val profileImageUrl: String? get() = user?.profile_image_url

  val subunitName: String? get() = user?.subunit_name

  /** Whether the session is someone acting as the merchant. */
  val isImpersonating: Boolean get() = user?.impersonating == true

  /** The Australian business number printed on receipts. */
  val businessAbn: String? get() = user?.business_abn

  /** The address printed on receipts, in the merchant's country; null when the status has none. */
  val receiptAddressWithUserCountryCode: Address?
    get() = user?.receipt_address?.let {
      Address(
          it.address_line_1, it.address_line_2, it.locality, it.administrative_district_level_1,
          it.postal_code, countryCodeOrNull
      )
    }
}
