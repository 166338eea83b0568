/*
 * Drives one PaymentPromptLayoutRunner through an online and then an offline rendering of the same
 * $7.00 total. It checks the total text, the entry prompt string and the card view's visibility.
 * It then clicks the up button and expects exactly one cancel event.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow1.ui.ViewEnvironment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The buyer is told the total and how to pay; offline, only a swipe and no card; back cancels. */
@RunWith(RobolectricTestRunner::class)
class PaymentPromptLayoutRunnerTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Test fun promptsForTheCardOnlineAndOnlySwipeOffline() {
    val view = LayoutInflater.from(activity).inflate(R.layout.simple_payment_prompt_view, FrameLayout(activity), false)
    activity.setContentView(view)
    val events = mutableListOf<BuyerCheckoutEvent>()
    val runner = PaymentPromptLayoutRunner(view)
    // Each call re-renders the same runner and view with only the connectivity state changed, so
    // the offline checks confirm that the views update in place.
    fun show(state: PaymentPromptConnectivityState) = runner.showRendering(
        PaymentPromptScreen(FixedText("$7.00"), null, state, Locale.US) { events += it },
        ViewEnvironment()
    )
    // Looked up once and reused after the state change, so the same view's visibility is compared
    // both times.
    val card = view.findViewById<View>(R.id.payment_prompt_card)!!

    show(PaymentPromptConnectivityState.ONLINE)
    assertEquals("$7.00", view.findViewById<TextView>(R.id.payment_prompt_total)!!.text.toString())
    assertEquals(View.GONE, view.findViewById<View>(R.id.payment_prompt_transaction_type)!!.visibility)
    assertEquals(activity.getString(R.string.payment_prompt_charge_text), view.findViewById<TextView>(R.id.payment_prompt_entry_text)!!.text.toString())
    assertEquals(View.VISIBLE, card.visibility)

    // Offline, the entry text switches to the offline-mode string and the card view goes from
    // VISIBLE to GONE.
    show(PaymentPromptConnectivityState.OFFLINE)
    assertEquals(activity.getString(R.string.payment_methods_prompt_offline_mode), view.findViewById<TextView>(R.id.payment_prompt_entry_text)!!.text.toString())
    assertEquals(View.GONE, card.visibility)

    // Neither rendering produced an event, so after this click the list must hold
    // OnCancelPaymentClicked alone.
    view.findViewById<Button>(R.id.payment_prompt_up_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf<BuyerCheckoutEvent>(BuyerCheckoutEvent.OnCancelPaymentClicked), events)
  }
}
