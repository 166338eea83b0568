package com.squareup.sdk.reader

import android.os.Bundle
import androidkeystore.AndroidKeyStore
import android.os.Looper
import android.provider.Settings
import com.squareup.ProductionServerModule
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode
import com.squareup.sdk.reader.authorization.Location
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsserver.Location as SellerLocation
import paymentsserver.PaymentsServer

/** The v1 SDK started as an embedding app starts it: an unknown code gets its error result. */
@RunWith(RobolectricTestRunner::class)
class ReaderSdkAuthorizeTest {
  private val server = PaymentsServer().start()

  @After fun tearDown() = server.close()

  @Test fun refusesAnUnknownCodeFromTheStart() {
    server.addSeller("merchant-1", ACCESS_TOKEN, SellerLocation("L1", "Main Street", "Corner Cafe"))
    System.setProperty(ProductionServerModule.SERVER_URL_PROPERTY, server.url)
    System.setProperty(ProductionServerModule.CONNECT_SERVER_URL_PROPERTY, server.url)
    val app = RuntimeEnvironment.getApplication()
    // The embedding app's manifest names its client id and its crash reporter's key (shaded names).
    val metaData = Bundle().apply {
      putString(ClientIdProvider.CLIENT_ID_META_DATA, "app-1")
      putString("shadow.com.bugsnag.android.API_KEY", "0123456789abcdef0123456789abcdef")
      putBoolean("shadow.com.bugsnag.android.AUTO_TRACK_SESSIONS", false)
    }
    app.applicationInfo.metaData = metaData
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = metaData
    // A device has an Android id and a KeyStore; Robolectric's have stand-ins.
    AndroidKeyStore.install()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
    ReaderSdk.initialize(app)

    val manager = ReaderSdk.authorizationManager()
    val authorized = mutableListOf<Result<Location, ResultError<AuthorizeErrorCode>>>()
    manager.addAuthorizeCallback { authorized += it }

    manager.authorize("sq0acp-unknown")
    awaitMain { authorized.size == 1 }
    assertEquals(AuthorizeErrorCode.USAGE_ERROR, authorized[0].error.code)
    assertEquals("authorize_invalid_code", authorized[0].error.debugCode)
    assertTrue(authorized[0].error.message.isNotEmpty())
  }

  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main thread" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    }
  }

  private companion object {
    const val ACCESS_TOKEN = "seller-access-token"
  }
}
