/*
 * Lays out a vertical form in code whose buttons start SDK v1 jobs. The button calls return no
 * results here; each result arrives later through one of the callbacks registered in onCreate.
 * Every callback passes through show, which writes success or failure into the status text. The
 * callback references are kept for the activity's lifetime and cleared in onDestroy.
 */
package com.example.readersdk.v1

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.sdk.reader.ReaderSdk
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.core.CallbackReference
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError

/**
 * Authorizes the device with a code the seller's backend bought, deauthorizes it, charges an
 * amount, opens the reader settings and stores a card for a customer, showing each result.
 */
class ExampleV1Activity : Activity() {
  lateinit var status: TextView
  lateinit var code: EditText
  lateinit var amount: EditText
  lateinit var customer: EditText
  lateinit var authorize: Button
  lateinit var deauthorize: Button
  lateinit var charge: Button
  lateinit var readerSettings: Button
  lateinit var storeCard: Button
  /**
   * Filled once in onCreate and used only by onDestroy, so it must be set before the activity can
   * be destroyed.
   */
  private lateinit var callbacks: List<CallbackReference>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    status = TextView(this)
    code = EditText(this)
    amount = EditText(this)
    customer = EditText(this)
    // Sends whatever is in the code field, even if it is empty; the outcome is shown by the
    // authorize callback below.
    authorize = button("Authorize") { ReaderSdk.authorizationManager().authorize(code.text.toString()) }
    deauthorize = button("Deauthorize") { ReaderSdk.authorizationManager().deauthorize() }
    charge = button("Charge") {
      // Reads the amount as whole cents, so "250" charges $2.50; an empty or non-numeric entry
      // returns from the click lambda without starting a checkout.
      val cents = amount.text.toString().toLongOrNull() ?: return@button
      val money = Money(cents, CurrencyCode.USD)
      ReaderSdk.checkoutManager().startCheckoutActivity(this, CheckoutParameters.newBuilder(money).build())
    }
    readerSettings = button("Reader settings") { ReaderSdk.readerManager().startReaderSettingsActivity(this) }
    storeCard = button("Store card") {
      ReaderSdk.customerCardManager().startStoreCardActivity(this, customer.text.toString())
    }
    setContentView(LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      listOf(status, code, authorize, deauthorize, amount, charge, readerSettings, customer, storeCard)
          .forEach { addView(it) }
    })
    // Each add call returns a reference, and the list holds them so onDestroy can release every
    // one.
    callbacks = listOf(
        ReaderSdk.authorizationManager().addAuthorizeCallback { show(it) { "Authorized for ${it.name}" } },
        ReaderSdk.authorizationManager().addDeauthorizeCallback { show(it) { "Deauthorized" } },
        ReaderSdk.checkoutManager().addCheckoutActivityCallback {
          show(it) { "Paid ${it.totalMoney}: ${it.tenders.map { t -> t.type }} transaction ${it.transactionId}" }
        },
        ReaderSdk.readerManager().addReaderSettingsActivityCallback { show(it) { "Reader settings closed" } },
        ReaderSdk.customerCardManager().addStoreCardActivityCallback {
          show(it) { "Stored ${it.brand} ${it.lastFourDigits} ${it.expirationMonth}/${it.expirationYear}" }
        }
    )
  }

  override fun onDestroy() {
    callbacks.forEach { it.clear() }
    super.onDestroy()
  }

  private fun button(label: String, onClick: () -> Unit) =
    Button(this).apply { text = label; setOnClickListener { onClick() } }

  private fun <T> show(result: Result<T, out ResultError<*>>, success: (T) -> String) {
    // On failure the error's code, debugCode and message are shown instead of the caller's success
    // text.
    status.text = if (result.isSuccess) success(result.successValue)
    else result.error.let { "Failed: ${it.code} ${it.debugCode}: ${it.message}" }
  }
}
