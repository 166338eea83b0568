/*
 * Checks, through the public managers, that deauthorizing an authorized SDK reports success to the
 * deauthorize callback and clears the authorized state, and that a checkout started afterwards
 * ends at once with SDK_NOT_AUTHORIZED. V1Sdk.authorize runs first because it starts the server,
 * installs this test's app and authorizes only when the SDK is not already authorized. Results
 * reach the callbacks on the main looper, so each one is awaited before it is checked.
 */
package com.squareup.sdk.reader

import android.app.Activity
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deauthorizing logs the device out: the callback is told, and a checkout after it is refused. */
@RunWith(RobolectricTestRunner::class)
class DeauthorizeJobTest {
  @Test fun deauthorizesAndRefusesACheckoutAfter() {
    V1Sdk.authorize()
    val deauthorized = mutableListOf<Result<*, *>>()
    val callback = ReaderSdk.authorizationManager().addDeauthorizeCallback { deauthorized += it }
    ReaderSdk.authorizationManager().deauthorize()
    // The deauthorize result is posted to the main looper, so the looper is pumped until the one
    // result lands.
    awaitMain { deauthorized.isNotEmpty() }
    callback.clear()
    assertTrue(deauthorized.single().isSuccess)
    assertFalse(ReaderSdk.authorizationManager().authorizationState.isAuthorized)

    val checkouts = mutableListOf<Result<*, *>>()
    val checkoutCallback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { checkouts += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    ReaderSdk.checkoutManager().startCheckoutActivity(
        host, CheckoutParameters.newBuilder(Money(500, CurrencyCode.USD)).build()
    )
    // runApiActivity returns null only when the ApiActivity finished and handed its result to the
    // host, so no checkout screen opened.
    assertNull(runApiActivity(host))
    checkoutCallback.clear()
    // Exactly one checkout result is expected, and it is an error rather than a success.
    assertEquals(CheckoutErrorCode.SDK_NOT_AUTHORIZED, (checkouts.single().error as ResultError<*>).code)
  }
}
