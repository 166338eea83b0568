package com.squareup.log.deposits

import com.squareup.eventstream.v2.AppEvent

/**
 * Represents a "Debit Verification Email Event".
 */
class DebitVerificationEmailEvent(
  private val deposits_debit_verification_email_description: String = "Settings Instant Deposit: Resend Email Attempt",
  private val deposits_debit_verification_email_is_successful: Boolean,
  private val deposits_debit_verification_email_error: String? = null
) : AppEvent("deposits_debit_verification_email")
