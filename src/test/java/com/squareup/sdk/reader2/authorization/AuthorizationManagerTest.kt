/*
 * Authorizes against the local payments server, then checks the location returned and the
 * manager's isAuthorized flag. It also checks that deauthorizing while an authorization is still
 * pending drops that request without ever calling its callback. Results arrive on the main looper,
 * so each wait goes through awaitMain.
 */
package com.squareup.sdk.reader2.authorization

import com.squareup.sdk.reader2.LocalPaymentsServer
import com.squareup.sdk.reader2.LocalPaymentsServer.ACCESS_TOKEN
import com.squareup.sdk.reader2.LocalPaymentsServer.awaitMain
import com.squareup.sdk.reader2.ReaderSdk
import com.squareup.sdk.reader2.core.Result
import com.squareup.sdk.reader2.payment.CurrencyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthorizationManagerTest {
  @Test fun authorizesTheDeviceForTheSellersLocationAndDeauthorizes() {
    // Reading server starts it once and initializes the SDK against it, before the manager is
    // fetched.
    LocalPaymentsServer.server
    val manager = ReaderSdk.authorizationManager()

    var result: Result<AuthorizedLocation, AuthorizeErrorCode>? = null
    manager.authorize(ACCESS_TOKEN, "L1") { result = it }
    awaitMain { result != null }

    assertEquals(
        Result.Success<AuthorizedLocation, AuthorizeErrorCode>(
            AuthorizedLocation("L1", CurrencyCode.USD, "Main Street", "Corner Cafe", true)
        ),
        result
    )
    assertTrue(manager.isAuthorized)
    manager.deauthorize()
    assertFalse(manager.isAuthorized)
  }

  @Test fun deauthorizingCancelsTheAuthorizationStillWaiting() {
    LocalPaymentsServer.server
    val manager = ReaderSdk.authorizationManager()

    var canceled: Result<AuthorizedLocation, AuthorizeErrorCode>? = null
    manager.authorize(ACCESS_TOKEN, "L1") { canceled = it }
    // Deauthorizing straight after authorize, before the looper has run, cancels the first
    // request.
    manager.deauthorize()
    var result: Result<AuthorizedLocation, AuthorizeErrorCode>? = null
    manager.authorize(ACCESS_TOKEN, "L1") { result = it }
    awaitMain { result != null }

    assertTrue("$result", result is Result.Success)
    // The first callback never ran, even though the later authorization completed on the same
    // looper.
    assertNull(canceled)
    // Leaves the device deauthorized for later tests that share the initialized SDK.
    manager.deauthorize()
  }
}
