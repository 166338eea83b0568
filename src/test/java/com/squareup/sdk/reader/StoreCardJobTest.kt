package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.crm.StoreCustomerCardErrorCode
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Storing a card on file from the public API: the card typed into the SDK's card editor is linked
 * to customer C1 on the server, and the callback gets it; a customer the seller lacks is refused.
 */
@RunWith(RobolectricTestRunner::class)
class StoreCardJobTest {
  @Test fun storesATypedCardForTheCustomerAndRefusesAnUnknownOne() {
    V1Sdk.authorize()
    // The embedding app holds the location permission the SDK asks of it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION)
    val results = mutableListOf<Result<Card, ResultError<StoreCustomerCardErrorCode>>>()
    val callback = ReaderSdk.customerCardManager().addStoreCardActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    ReaderSdk.customerCardManager().startStoreCardActivity(host, "C1")
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(host).peekNextStartedActivityForResult().intent
    val main = runApiActivity(host)!!
    awaitMain { view(R.id.pan_editor) != null }
    assertEquals("Save a card on file for Ada Lovelace", text(R.id.crm_save_card_title))
    val year = Calendar.getInstance().get(Calendar.YEAR) + 2
    type(R.id.pan_editor, "4111 1111 1111 1111")
    type(R.id.expiration_editor, "12%02d".format(year % 100))
    type(R.id.cvv_editor, "123")
    type(R.id.postal_editor, "94103")
    click(R.id.crm_save_card_save)
    // C1 has no email yet: the flow asks for one and saves it on the customer first.
    type(R.id.crm_save_card_email, "ada@example.com")
    click(R.id.crm_save_card_email_continue)
    awaitMain { view(R.id.crm_save_card_done)?.isShown == true }
    assertEquals("Card ending in 1111 saved.", text(R.id.crm_save_card_message))
    click(R.id.crm_save_card_done)
    awaitMain { main.isFinishing }
    shadowOf(host).receiveResult(request, shadowOf(main).resultCode, shadowOf(main).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()

    val card = results.single().successValue
    assertEquals(Card.Brand.VISA, card.brand)
    assertEquals("1111", card.lastFourDigits)
    assertEquals(12, card.expirationMonth)
    assertEquals(year, card.expirationYear)
    val customer = V1Sdk.server.customer("merchant-1", "C1")!!
    assertEquals(card.id, customer.instruments_on_file!!.instrument.single().instrument_token)
    assertEquals("Ada Lovelace", customer.display_name)

    results.clear()
    ReaderSdk.customerCardManager().startStoreCardActivity(host, "C9")
    assertNull(runApiActivity(host))
    callback.clear()
    assertEquals(StoreCustomerCardErrorCode.USAGE_ERROR, results.single().error.code)
    assertEquals("storecard_invalid_request", results.single().error.debugCode)
  }

  /** A view of the card on top (each shows in its own dialog). */
  private fun view(id: Int): View? =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.asReversed()
        .firstNotNullOfOrNull { it.findViewById<View>(id) }

  private fun text(id: Int) = (view(id) as TextView).text.toString()

  private fun type(id: Int, text: String) = (view(id) as EditText).setText(text)

  private fun click(id: Int) {
    view(id)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }
}
