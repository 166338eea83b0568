package com.squareup.banklinking

import com.squareup.CountryCode
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.JP
import com.squareup.CountryCode.US
import com.squareup.util.Strings

object InstitutionNumberUtil {

  /**
   * Expected digit counts for each country and field; each check compares length only.
   */
  private const val INSTITUTION_NUMBER_LENGTH = 3
  private const val TRANSIT_NUMBER_LENGTH = 5
  private const val BANK_CODE_LENGTH = 4
  private const val BRANCH_CODE_LENGTH = 3
  private const val SORT_CODE_LENGTH = 6
  private const val BSB_NUMBER_LENGTH = 6

  /**
   *
   * Checks whether a string consists of valid routing number given the country code.
   *
   * In US, the routing number is validated as an ABA routing transit number.
   *
   * In Canada, the primary institution number is the three digit institution number.
   * Unsupported countries throw an [IllegalStateException].
   */
  fun isPrimaryInstitutionNumber(
    countryCode: CountryCode,
    primaryInstitutionNumber: String
  ): Boolean {
    // All valid institution or transit numbers are numeric.
    if (!Strings.isNumeric(primaryInstitutionNumber)) {
      return false
    }

    // The US applies the routing transit number check. Every other supported country checks only
    // the digit count.
    return when (countryCode) {
      US -> RoutingNumberUtil.isRoutingTransitNumber(primaryInstitutionNumber)
      CA -> primaryInstitutionNumber.length == INSTITUTION_NUMBER_LENGTH
      GB -> primaryInstitutionNumber.length == SORT_CODE_LENGTH
      JP -> primaryInstitutionNumber.length == BANK_CODE_LENGTH
      AU -> primaryInstitutionNumber.length == BSB_NUMBER_LENGTH
      else -> throw IllegalStateException("Unsupported country: $countryCode")
    }
  }

  /**
   * Canadian banks have two different account numbers: the transit number and
   * the account number. Note that the transit number for a Canadian account is
   * not the same thing as an ABA (US) transit number.
   *
   * Japanese banks also have two account numbers. So far no other countries do.
   */
  fun isSecondaryInstitutionNumber(
    countryCode: CountryCode,
    secondaryInstitutionNumber: String
  ): Boolean {
    // All valid transit numbers are numeric.
    if (!Strings.isNumeric(secondaryInstitutionNumber)) {
      return false
    }

    // Other countries accept any numeric string because they have no secondary number.
    return when (countryCode) {
      CA -> secondaryInstitutionNumber.length == TRANSIT_NUMBER_LENGTH
      JP -> secondaryInstitutionNumber.length == BRANCH_CODE_LENGTH
      else -> true
    }
  }

  /**
   * Returns the maximum length that an account number has to be for a particular bank's institution
   * number. The account number may be shorter, please pad the account number with leading zeroes
   * on the left.
   */
  fun accountNumberMaxLength(institutionNumber: String): Int {
    // Unknown institutions get Int.MAX_VALUE, meaning no limit. For example, "016" allows up to 9
    // digits and "002" up to 12.
    return when (institutionNumber) {
      "002" -> 12
      "001", "003", "004", "006", "010", "815" -> 7
      "614" -> 10
      "016" -> 9
      else -> Int.MAX_VALUE
    }
  }

  /**
   * Validates that the account number has the number of digits expected for the given
   * Canadian institution number. Unknown institutions accept any length.
   */
  @Suppress("ReturnCount")
  fun isAccountNumber(
    institutionNumber: String,
    accountNumber: String
  ): Boolean {
    // Rejects anything that is not a 3-digit numeric string before the length lookup.
    if (!isPrimaryInstitutionNumber(CountryCode.CA, institutionNumber)) {
      return false
    }

    // Unlike accountNumberMaxLength, these lengths must match exactly, and "002" alone accepts two
    // lengths, 7 or 12. The account digits themselves are not checked here.
    return when (institutionNumber) {
      "001" -> accountNumber.length == 7
      "002" -> accountNumber.length == 12 || accountNumber.length == 7
      "003" -> accountNumber.length == 7
      "004" -> accountNumber.length == 7
      "006" -> accountNumber.length == 7
      "010" -> accountNumber.length == 7
      "016" -> accountNumber.length == 9
      "614" -> accountNumber.length == 10
      "815" -> accountNumber.length == 7
      else -> true
    }
  }
}
