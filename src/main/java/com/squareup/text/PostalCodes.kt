package com.squareup.text

/** Checks of postal codes. */
object PostalCodes {
  private val US_ZIP_CODE = Regex("\\d{5}(-\\d{4})?")

  /** A US ZIP code: five digits, optionally followed by a dash and four more ("94103-1234"). */
  @JvmStatic fun isUsZipCode(postalCode: CharSequence?): Boolean =
    postalCode != null && US_ZIP_CODE.matches(postalCode)
}
