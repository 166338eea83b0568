package com.squareup.sdk.reader.checkout

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidkeystore.AndroidKeyStore
import android.provider.Settings
import com.google.gson.JsonParser
import com.squareup.ProductionServerModule
import com.squareup.sdk.reader.ClientIdProvider
import com.squareup.sdk.reader.ReaderSdk
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsserver.Location
import paymentsserver.PaymentsServer

@RunWith(RobolectricTestRunner::class)
class CheckoutManagerTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val server = PaymentsServer().start()

  @After fun tearDown() = server.close()

  @Test fun checksOutFromTheHostActivity() {
    server.addSeller("merchant-1", ACCESS_TOKEN, Location("L1", "Main Street", "Corner Cafe"))
    System.setProperty(ProductionServerModule.SERVER_URL_PROPERTY, server.url)
    System.setProperty(ProductionServerModule.CONNECT_SERVER_URL_PROPERTY, server.url)
    // The host app's manifest: its client id, and the key Bugsnag reads.
    val metaData = Bundle().apply {
      putString(ClientIdProvider.CLIENT_ID_META_DATA, "app-1")
      putString("shadow.com.bugsnag.android.API_KEY", "0123456789abcdef0123456789abcdef")
      putBoolean("shadow.com.bugsnag.android.AUTO_TRACK_SESSIONS", false)
    }
    app.applicationInfo.metaData = metaData
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = metaData
    // A device has an Android id and a KeyStore; Robolectric's have stand-ins.
    AndroidKeyStore.install()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    // Errors no subscriber takes would go to the app's crash handler, which blocks the main thread
    // (logCrashSync): printed instead. Entering the logged-in scope still throws one.
    RxJavaPlugins.setErrorHandler { e -> e.printStackTrace(System.out) }
    ReaderSdk.initialize(app)

    var authorized: Result<*, *>? = null
    ReaderSdk.authorizationManager().addAuthorizeCallback { authorized = it }
    ReaderSdk.authorizationManager().authorize(authorizationCode())
    awaitMain { authorized != null }
    assertEquals(true, authorized!!.isSuccess)

    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    ReaderSdk.checkoutManager().startCheckoutActivity(
        host, CheckoutParameters.newBuilder(Money(100, CurrencyCode.USD)).build()
    )
    shadowOf(Looper.getMainLooper()).idle()
    val apiIntent = shadowOf(host).nextStartedActivityForResult
    assertEquals("com.squareup.ui.ApiActivity", apiIntent.intent.component!!.className)
    assertEquals(100L, apiIntent.intent.getLongExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", 0))
    assertEquals("app-1", apiIntent.intent.getStringExtra("com.squareup.pos.CLIENT_ID"))
  }

  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main thread" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    }
  }

  /** What the seller's own server does: its access token buys a code for its location. */
  private fun authorizationCode(): String {
    val connection = URL(server.url + "mobile/authorization-code").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Bearer $ACCESS_TOKEN")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write("""{"location_id":"L1"}""".toByteArray()) }
    return JsonParser.parseString(connection.inputStream.use { it.readBytes().decodeToString() })
        .asJsonObject["authorization_code"].asString
  }

  private companion object {
    const val ACCESS_TOKEN = "seller-access-token"
  }
}
