package com.example.readersdk

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.sdk.reader2.ReaderSdk
import com.squareup.sdk.reader2.core.Result
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.payment.PaymentHandle
import com.squareup.sdk.reader2.payment.PaymentHandle.EnterManuallyResult
import com.squareup.sdk.reader2.payment.PaymentParameters

/**
 * Authorizes the device with the seller's access token and location (handed in by the launching
 * intent, as an app's own backend would hand them), then charges one dollar on the card reader;
 * while the reader waits for a card, the seller may key the card in instead.
 */
class ExampleActivity : Activity() {
  lateinit var status: TextView
  lateinit var authorize: Button
  lateinit var charge: Button
  lateinit var keyIn: Button
  private var payment: PaymentHandle? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    status = TextView(this)
    authorize = Button(this).apply { text = "Authorize"; setOnClickListener { authorize() } }
    charge = Button(this).apply { text = "Charge $1.00"; setOnClickListener { charge() } }
    keyIn = Button(this).apply { text = "Key in card"; setOnClickListener { keyIn() } }
    setContentView(LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      addView(status)
      addView(authorize)
      addView(charge)
      addView(keyIn)
    })
  }

  private fun authorize() {
    val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN).orEmpty()
    val locationId = intent.getStringExtra(EXTRA_LOCATION_ID).orEmpty()
    ReaderSdk.authorizationManager().authorize(accessToken, locationId) { result ->
      status.text = when (result) {
        is Result.Success -> "Authorized for ${result.value.name}"
        is Result.Failure -> "Authorization failed: ${result.errorMessage}"
      }
    }
  }

  private fun charge() {
    val parameters = PaymentParameters.Builder(Money(100, CurrencyCode.USD)).build()
    payment = ReaderSdk.paymentManager().startPayment(parameters) { result ->
      status.text = when (result) {
        is Result.Success -> "Payment ${result.value.id}: ${result.value.status}"
        is Result.Failure -> "Payment failed: ${result.errorMessage}"
      }
    }
  }

  /** Moves the payment to the SDK's manual card entry screen. */
  private fun keyIn() {
    val result = payment?.enterManually()
    if (result != EnterManuallyResult.MANUAL_ENTRY_STARTED) status.text = "Can't key in a card: $result"
  }

  companion object {
    const val EXTRA_ACCESS_TOKEN = "access_token"
    const val EXTRA_LOCATION_ID = "location_id"
  }
}
