/*
 * Converts between the app's Address model and the GlobalAddress proto, and renders addresses,
 * loyalty expiration dates and expiration policies as display text. Multi-line formatting picks a
 * line layout from the address's own country, adds a localized country name when it differs from
 * the merchant's, and drops blank lines only at the end. The object at the bottom exposes three of
 * the address helpers as static calls.
 */
@file:JvmName("RolodexProtoHelpers")

package com.squareup.crm.models.util

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.CountryResources
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.CalendarPeriod
import com.squareup.server.account.status.ExpirationPolicy
import com.squareup.util.Res
import com.squareup.util.Times
import java.text.DateFormat

fun Address.toGlobalAddress(): GlobalAddress {
  // Countries are matched by enum constant name, so Kotlin's valueOf throws
  // IllegalArgumentException if Country has no constant with that name.
  val countryCode = country?.let { Country.valueOf(it.name) }

  return GlobalAddress.Builder()
      .address_line_1(street)
      .address_line_2(apartment)
      .locality(city)
      .administrative_district_level_1(state)
      .postal_code(postalCode)
      .country_code(countryCode)
      .build()
}

fun GlobalAddress.toAddress(): Address {
  // Country.ZZ maps to no country code
  val countryCode =
    if (country_code == null || country_code == Country.ZZ) null
    else CountryCode.parseCountryCode(country_code!!.name)

  return Address(
      street = address_line_1,
      apartment = address_line_2,
      city = locality,
      state = administrative_district_level_1,
      postalCode = postal_code,
      country = countryCode
  )
}

fun Address.formatSingleLine(): String {
  // The apartment is kept only when a street is present; for example, street "1 Main St",
  // apartment "4B", city "Springfield" and blank state give "1 Main St, 4B, Springfield". Postal
  // code and country are never included.
  return listOf(street, if (street.isNotBlank()) apartment else null, city, state)
      .filterNot { it.isNullOrBlank() }
      .joinToString(separator = ", ")
}

fun Address.formatMultiLine(
  merchantCountry: CountryCode,
  res: Res
): String {
  val lines = mutableListOf<String>()

  // The line layout depends on the address's country.
  when (country) {
    // Layout: postal code first, then state, city and street run together with no separator, then
    // the apartment on its own line.
    CountryCode.JP -> {
      lines.add(postalCode.trim())
      val lineTwo = listOf(state.trim(), city.trim(), street.trim())
          .filter { it.isNotBlank() }
          .joinToString(separator = "")
      lines.add(lineTwo)
      lines.add(apartment.trim())
    }

    // Layout: street and apartment share a comma-separated line, followed by postal code and city
    // separated by a space.
    CountryCode.FR -> {
      lines.add(
          listOf(street.trim(), (if (street.isNotBlank()) apartment else null).orEmpty().trim())
              .filter { it.isNotBlank() }
              .joinToString(separator = ", ")
      )
      lines.add(
          listOf(postalCode.trim(), city.trim())
              .filter { it.isNotBlank() }
              .joinToString(separator = " ")
      )
    }

    CountryCode.IE -> {
      lines.add(street.trim())
      lines.add(apartment.trim())
      lines.add(city.trim())
      // This local shadows the state property and is null when the county is blank, so no county
      // line is produced in that case.
      val state = if (state.isNotBlank()) state else null
      lines.add(
          if (state != null) {
            res.phrase(R.string.crm_address_county_format_ie)
                .put("county", state)
                .format()
                .toString()
          } else {
            ""
          }.trim()
      )
      lines.add(postalCode.trim())

    }

    else -> {
      lines.add(street.trim())
      lines.add((if (street.isNotBlank()) apartment else null).orEmpty().trim())

      // Each separator is added only when text is already present and the next part is non-blank;
      // for example, "Austin", "TX", "78701" gives "Austin, TX 78701", and a blank city gives "TX
      // 78701".
      val lineThree = StringBuilder().apply {
        append(city.trim())

        if (isNotEmpty() && state.isNotBlank()) {
          append(", ")
        }

        append(state.trim())

        if (isNotEmpty() && postalCode.isNotBlank()) {
          append(" ")
        }

        append(postalCode.trim())
      }

      lines.add(lineThree.toString())
    }
  }

  // A country name is added as the last line only when the address has a country that differs from
  // the merchant's.
  country?.let {
    if (merchantCountry != it) {
      lines.add(res.getString(CountryResources.countryName(it)))
    }
  }

  // Blank entries are removed here, so a missing apartment or county leaves no empty line.
  return lines.filter { it.isNotBlank() }
      .joinToString(separator = "\n")
}

@Suppress("UNCHECKED_CAST")
fun GlobalAddress?.toList(): List<String> {
  // A null receiver yields an empty list.
  if (this == null) return emptyList()
  val line1 = listOf(address_line_1, address_line_2)
      .filter { !it.isNullOrBlank() }
      .joinToString(", ")

  val line2 = listOf(locality, administrative_district_level_1)
      .filter { !it.isNullOrBlank() }
      .joinToString(", ")

  // filter does not narrow String? to String, so the cast is unchecked; null and blank entries
  // have already been removed.
  return listOf(line1, line2, postal_code).filter { !it.isNullOrBlank() } as List<String>
}

/**
 * Returns a formatted date string for the deadline
 */
fun GetExpiringPointsStatusResponse.ExpiringPointsDeadline.formatDate(dateFormat: DateFormat): String{
  val year: Int = expires_at.year!!
  // The proto month is shifted down by one before it reaches Times.asDate, so March (3) is passed
  // as 2. The !! operators throw if any date field is missing.
  val month: Int = expires_at.month_of_year!! - 1
  val dayOfMonth: Int = expires_at.day_of_month!!
  return dateFormat.format(Times.asDate(year, month, dayOfMonth))
}

/**
 * @param pointsTerm name of the currency used as points term: e.g. "Stars", "Coins", "Pounds"...
 */
fun ExpirationPolicy.formatExpirationPolicy(
  pointsTerm: String,
  res: Res
): String {
 // Returns an empty string when there is no expiration period. A missing period or unit is passed
 // to the phrase as null.
 return expiration_period?.let { calendarPeriod ->
   res.phrase(R.string.expiration_policy)
       .put("points_terminology", pointsTerm)
       .put("expiration_period", calendarPeriod.period?.toString())
       .put("expiration_unit", calendarPeriod.unit?.getExpirationPeriodUnitString(res))
       .format()
       .toString()
  } ?: ""
}

/**
 * Units outside the four listed map to an empty string.
 */
private fun CalendarPeriod.CalendarUnit.getExpirationPeriodUnitString(
  res: Res
): String = when (this) {
  CalendarPeriod.CalendarUnit.DAYS -> res.getString(R.string.date_unit_days)
  CalendarPeriod.CalendarUnit.WEEKS -> res.getString(R.string.date_unit_weeks)
  CalendarPeriod.CalendarUnit.MONTHS -> res.getString(R.string.date_unit_months)
  CalendarPeriod.CalendarUnit.YEARS -> res.getString(R.string.date_unit_years)
  else -> ""
}

/**
 * The address helpers above as static calls, the form their callers use.
 */
object RolodexProtoHelper {
  @JvmStatic fun toGlobalAddress(address: Address): GlobalAddress = address.toGlobalAddress()

  @JvmStatic fun toAddress(globalAddress: GlobalAddress): Address = globalAddress.toAddress()

  @JvmStatic fun formatMultiLine(address: Address, merchantCountry: CountryCode, res: Res): String =
    address.formatMultiLine(merchantCountry, res)
}
