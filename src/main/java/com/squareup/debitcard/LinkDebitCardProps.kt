package com.squareup.debitcard

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the link debit card flow starts.
 */
sealed class LinkDebitCardProps : Parcelable {
  /** Start by preparing to link a card. */
  @Parcelize data class StartWithPrepareToLinkCard(
    val fromBalanceApplet: Boolean = false
  ) : LinkDebitCardProps()

  /** Start with the resending email screen. */
  @SuppressLint("ParcelCreator")
  @Parcelize object StartWithResendingEmail : LinkDebitCardProps()
}
