/*
 * Takes two payments end to end against the local payments server, one through the reader and one
 * keyed into the manual entry screen. Each test authorizes, waits for the internal reader to reach
 * READY, starts a payment and waits on the main looper for its callback. It then checks the
 * payment and the server's record of it. The lcr.card property switches the reader to a keyed card
 * for the second test and is cleared in finally, and the @After deauthorize leaves no session for
 * the next test.
 */
package com.squareup.sdk.reader2.payment

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.LocalPaymentsServer
import com.squareup.sdk.reader2.LocalPaymentsServer.awaitMain
import com.squareup.sdk.reader2.ReaderSdk
import com.squareup.sdk.reader2.cardreader.ReaderInfo
import com.squareup.sdk.reader2.core.Result
import com.squareup.sdk.reader2.payment.PaymentHandle.EnterManuallyResult
import com.squareup.sdk.reader2.payment.ui.PaymentActivity
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentManagerTest {
  @After fun deauthorize() = ReaderSdk.authorizationManager().deauthorize()

  @Test fun takesACardPaymentOnTheReaderAgainstTheServer() {
    LocalPaymentsServer.authorize()
    awaitMain { ReaderSdk.readerManager().getReader("internal")?.state == ReaderInfo.State.READY }

    var result: Result<Payment, PaymentErrorCode>? = null
    ReaderSdk.paymentManager().startPayment(
        PaymentParameters.Builder(Money(1_50, CurrencyCode.USD)).build()
    ) { result = it }
    awaitMain { result != null }

    // A failed result stops the test here with the result in the message, rather than at a later
    // cast or field access.
    val payment = checkNotNull((result as? Result.Success<Payment, PaymentErrorCode>)?.value) {
      "The payment failed: $result"
    }
    assertEquals(Payment.Status.COMPLETED, payment.status)
    assertEquals(Money(1_50, CurrencyCode.USD), payment.totalMoney)
    assertEquals("COMPLETED", LocalPaymentsServer.server.payment(payment.id)?.status)
  }

  @Test fun takesACardKeyedIntoTheManualEntryScreen() {
    LocalPaymentsServer.authorize()
    awaitMain { ReaderSdk.readerManager().getReader("internal")?.state == ReaderInfo.State.READY }
    // The buyer hands the card over instead of dipping it.
    System.setProperty("lcr.card", "keyed")
    try {
      var result: Result<Payment, PaymentErrorCode>? = null
      val handle = ReaderSdk.paymentManager().startPayment(
          PaymentParameters.Builder(Money(2_75, CurrencyCode.USD)).build()
      ) { result = it }
      // Idling lets the payment start before manual entry is requested on its handle.
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(EnterManuallyResult.MANUAL_ENTRY_STARTED, handle.enterManually())

      // The SDK starts the activity for the screen (StartExample follows that intent); the app the
      // SDK started with may be an earlier test's, so the activity is built here.
      val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
      // The screen's views may appear only after more looper work, so the test waits until the
      // charge button can be found.
      awaitMain { activity.findViewById<Button>(R.id.sqrsdk2_charge_button) != null }
      val charge = activity.findViewById<Button>(R.id.sqrsdk2_charge_button)!!
      fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)
      type(R.id.pan_editor, "4111 1111 1111 1111")
      // The expiration is month 12 of the current year plus two, taken modulo 100 and zero-padded
      // to two digits, so the card is never expired whatever year the test runs.
      type(R.id.expiration_editor, "12%02d".format((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100))
      type(R.id.cvv_editor, "123")
      // Every field but the postal code is filled, and the button is still disabled at this point.
      assertFalse(charge.isEnabled)
      type(R.id.postal_editor, "94103")
      charge.performClick()
      awaitMain { result != null }

      val payment = checkNotNull((result as? Result.Success<Payment, PaymentErrorCode>)?.value) {
        "The payment failed: $result"
      }
      assertEquals(Payment.Status.COMPLETED, payment.status)
      // KEYED entry and last four 1111 show that the card came from the typed number and not from
      // the reader.
      assertEquals(CardPaymentDetails.EntryMethod.KEYED, payment.cardDetails.entryMethod)
      assertEquals("1111", payment.cardDetails.card.lastFourDigits)
      assertEquals("COMPLETED", LocalPaymentsServer.server.payment(payment.id)?.status)
    } finally {
      // Cleared in finally so that a failed assertion does not leave later tests reading keyed
      // cards.
      System.clearProperty("lcr.card")
    }
  }
}
