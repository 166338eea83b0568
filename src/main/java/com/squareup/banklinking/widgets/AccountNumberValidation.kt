/*
 * Maps a Canadian account number to a ValidationResult. Blank input gives NotApplicable, a number
 * InstitutionNumberUtil accepts for the given institution gives Success, and anything else gives
 * Failure.
 */
package com.squareup.banklinking.widgets

import com.squareup.banklinking.InstitutionNumberUtil
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult.Failure
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult.NotApplicable
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult.Success

/** A Canadian account number checked against its institution; blank is not yet wrong. */
internal fun validateAccountNumber(institution: String, account: String): ValidationResult = when {
  // Checked first, so whitespace-only input such as "  " never reaches the institution check.
  account.isBlank() -> NotApplicable
  InstitutionNumberUtil.isAccountNumber(institution, account) -> Success
  else -> Failure
}
