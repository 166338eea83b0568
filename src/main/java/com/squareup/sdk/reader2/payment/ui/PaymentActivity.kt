package com.squareup.sdk.reader2.payment.ui

import android.app.Activity
import android.os.Bundle
import com.squareup.sdk.reader2.ReaderSdk
import com.squareup.sdk.reader2.payment.RealPaymentManager
import com.squareup.sdk.reader2.shared.android.AppDelegate
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.plus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Shows the screens of the payment underway that the SDK draws itself, its status, the choices it
 * asks for and manual card entry; the payment manager starts it once the card is read (or is to
 * be keyed in), and it finishes when the payment ends. Its views live in the logged-in scope,
 * where the card editor finds what it is injected with.
 */
class PaymentActivity : Activity() {
  private val scope = MainScope()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val paymentManager = ReaderSdk.paymentManager() as RealPaymentManager
    val layout = WorkflowLayout(AppDelegate.Locator.getAppDelegate().loggedInScope.createContext(this))
    setContentView(layout)
    layout.start(
        paymentManager.screen.filterNotNull().filter { it.isShownBySdk },
        ViewEnvironment(
            mapOf(ViewRegistry to paymentManager.statusViewRegistry + ManualEntryScreenLayoutRunner)
        )
    )
    scope.launch {
      paymentManager.screen.filter { it == null }.collect { finish() }
    }
  }

  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }

  companion object {
    /** The screens the SDK has views for; the app shows its own before them. */
    internal val PaymentScreen.isShownBySdk: Boolean
      get() = this is PaymentScreen.StatusScreen || this is PaymentScreen.SelectionScreen ||
          this is PaymentScreen.ManualEntryScreen
  }
}
