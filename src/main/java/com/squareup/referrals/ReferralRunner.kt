package com.squareup.referrals

import android.app.Activity
import io.reactivex.Observable

/** Loads the merchant's referral offer for [ReferralScreen] and acts on the screen's buttons. */
interface ReferralRunner {
  /** The offer, again each time it changes; an emission with [ReferralData.hasError] failed to load. */
  fun referralViewData(): Observable<ReferralData>

  /** The merchant left the screen without inviting anyone. */
  fun onUserDismissed()

  /** Starts the share intent that invites friends with [referralData]'s link, from [activity]. */
  fun launchReferralIntent(activity: Activity, referralData: ReferralData)

  /** The offer as the screen shows it, already formatted; [balance] is empty while none is earned. */
  data class ReferralData(
    val hasError: Boolean,
    val balance: CharSequence,
    val expiresAt: CharSequence,
    val freeProcessingTitle: CharSequence,
    val freeProcessingNote: CharSequence,
    val prettyUrl: CharSequence
  ) {
    fun hasBalance(): Boolean = balance.isNotEmpty()
  }
}
