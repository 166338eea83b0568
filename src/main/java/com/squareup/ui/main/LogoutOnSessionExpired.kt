/*
 * When its Mortar scope is entered, subscribes to session-expiry events, tied to that scope. Each
 * event runs logout, which sets the session-expired preference to true, drops any payment in
 * progress as an other-type bill cancellation, and logs the user out with a SessionExpired reason.
 */
package com.squareup.ui.main

import com.f2prateek.rx.preferences2.Preference
import com.squareup.account.LogOutHandler
import com.squareup.account.LogOutReason
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.ShowSessionExpired
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Logs out when the session expires: flags the session-expired preference, drops the
 * current payment (if any), and logs out the user.
 */
@SingleIn(LoggedInScope::class) internal class LogoutOnSessionExpired @Inject constructor(
  private val sessionExpiredHandler: SessionExpiredHandler,
  private val transaction: Transaction,
  private val logOutHandler: LogOutHandler,
  @ShowSessionExpired private val showSessionExpired: Preference<Boolean>
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    sessionExpiredHandler.sessionExpired()
        .subscribeWith(scope) { logout() }
  }

  override fun onExitScope() {
  }

  private fun logout() {
    showSessionExpired.set(true)
    // A drop is requested only when a payment exists; the string passed names this caller.
    if (transaction.payment != null) {
      transaction.dropPayment(
          CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER,
          "LogoutOnSessionExpired#logout"
      )
    }
    // Runs last, after the preference write and any payment drop.
    logOutHandler.logOut(LogOutReason.SessionExpired("LoggedInScope"))
  }
}
