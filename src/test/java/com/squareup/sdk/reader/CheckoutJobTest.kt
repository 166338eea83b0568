package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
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
 * A checkout from CheckoutManager, as an embedding app starts it: an amount below the card
 * minimum gets its error result; another opens the checkout's select method screen for its total.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
  @Test fun refusesAnAmountBelowTheMinimumAndOpensTheCheckoutForAnother() {
    V1Sdk.authorize()
    // The host app has asked for location, which the SDK needs before it takes a payment.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    V1Sdk.plugInReader()
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    ReaderSdk.checkoutManager().startCheckoutActivity(host, CheckoutParameters.newBuilder(Money(50, CurrencyCode.USD)).build())
    assertNull(runApiActivity(host))
    assertEquals(CheckoutErrorCode.USAGE_ERROR, results.single().error.code)

    ReaderSdk.checkoutManager().startCheckoutActivity(host, CheckoutParameters.newBuilder(Money(150, CurrencyCode.USD)).build())
    runApiActivity(host)!!
    awaitMain { ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.find("select_method_transaction_total") != null } }
    val screen = ShadowDialog.getShownDialogs().single { it.isShowing }.window!!.decorView
    assertEquals("$1.50", screen.find("select_method_transaction_total")!!.text)
    callback.clear()
  }

  private fun android.app.Dialog.find(id: String): TextView? = window!!.decorView.find(id)

  private fun View.find(id: String): TextView? {
    if (this.id != View.NO_ID && this is TextView && runCatching { resources.getResourceEntryName(this.id) }.getOrNull() == id) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(id)?.let { return it }
    return null
  }
}
