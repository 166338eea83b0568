package com.squareup.sdk.reader

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidkeystore.AndroidKeyStore
import com.google.gson.JsonParser
import com.squareup.ProductionServerModule
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.crm.StoreCustomerCardErrorCode
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.ui.ApiActivity
import java.security.MessageDigest
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsserver.ClientApp
import paymentsserver.Location
import paymentsserver.PaymentsServer

/**
 * The SDK v1 from ReaderSdk.initialize on, as an embedding app runs it (initialize once a process): authorize with a
 * code, start a checkout and a store-card request; reader settings without a context is refused. Their screens (ApiMainActivity) wait on the logged-in scope, which
 * doesn't start yet.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSdkStartTest {
  private val server = PaymentsServer().start().apply {
    addSeller("merchant-1", "seller-access-token", Location("L1", "Main Street", "Corner Cafe"))
    addCustomer("merchant-1", Contact.Builder().contact_token("C1").display_name("Ada Lovelace").build())
  }

  @Test fun authorizesThenStartsACheckoutAndAStoreCardRequest() {
    System.setProperty(ProductionServerModule.SERVER_URL_PROPERTY, server.url)
    System.setProperty(ProductionServerModule.CONNECT_SERVER_URL_PROPERTY, server.url)
    val app = RuntimeEnvironment.getApplication()
    // The embedding app's manifest names its client id and its crash reporter's key (shaded names).
    val metaData = Bundle().apply {
      putString("com.squareup.sdk.reader.CLIENT_ID", "sq0idp-store-card-app")
      putString("shadow.com.bugsnag.android.API_KEY", "0123456789abcdef0123456789abcdef")
      putBoolean("shadow.com.bugsnag.android.AUTO_TRACK_SESSIONS", false)
    }
    app.applicationInfo.metaData = metaData
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = metaData
    // The app is signed, and registered with the server under its client id.
    val certificate = "the app's signing certificate".toByteArray()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(certificate))
    server.addClient("sq0idp-store-card-app", ClientApp(app.packageName,
        MessageDigest.getInstance("SHA-1").digest(certificate).joinToString(":") { "%02x".format(it) }))
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2d1c0a9b8e7d6c")
    AndroidKeyStore.install()
    ReaderSdk.initialize(app)
    // The crash handler logs synchronously through the main looper, which hangs under Robolectric;
    // what reaches it is kept (entering the logged-in scope still throws).
    val crashes = mutableListOf<Throwable>()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    val readerSettings = mutableListOf<Result<Void, ResultError<ReaderSettingsErrorCode>>>()
    ReaderSdk.readerManager().addReaderSettingsActivityCallback { readerSettings += it }
    ReaderSdk.readerManager().startReaderSettingsActivity(null)
    awaitMain { readerSettings.isNotEmpty() }
    assertEquals(ReaderSettingsErrorCode.USAGE_ERROR, readerSettings.single().error.code)

    val authorized = mutableListOf<Result<*, *>>()
    ReaderSdk.authorizationManager().addAuthorizeCallback { authorized += it }
    ReaderSdk.authorizationManager().authorize("sq0acp-unknown")
    awaitMain { authorized.isNotEmpty() }
    assertEquals(AuthorizeErrorCode.USAGE_ERROR, (authorized.single().error as ResultError<*>).code)
    authorize()

    val checkouts = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    ReaderSdk.checkoutManager().addCheckoutActivityCallback { checkouts += it }
    val shop = Robolectric.buildActivity(Activity::class.java).setup().get()
    ReaderSdk.checkoutManager().startCheckoutActivity(shop, CheckoutParameters.newBuilder(Money(100, CurrencyCode.USD)).build())
    shadowOf(Looper.getMainLooper()).idle()
    val checkout = shadowOf(shop).nextStartedActivityForResult.intent
    assertEquals("com.squareup.ui.ApiActivity", checkout.component!!.className)
    assertEquals(100L, checkout.getLongExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", 0))

    val results = mutableListOf<Result<Card, ResultError<StoreCustomerCardErrorCode>>>()
    val manager = ReaderSdk.customerCardManager()
    manager.addStoreCardActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    manager.startStoreCardActivity(host, "")
    assertNull(runApiActivity(host))
    assertEquals(StoreCustomerCardErrorCode.USAGE_ERROR, results.single().error.code)

    // A customer's request is validated by ApiActivity; the card entry screen (ApiMainActivity)
    // waits on the logged-in scope, which doesn't start yet.
    manager.startStoreCardActivity(host, "C1")
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(host).nextStartedActivityForResult.intent
    assertEquals("C1", started.getStringExtra("com.squareup.pos.CUSTOMER_ID"))
  }

  /**
   * Starts the activity the host was asked to start and runs it until it ends (its result handed
   * back to the host) or starts the next one, which it returns.
   */
  private fun runApiActivity(host: Activity): Activity? {
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(host).nextStartedActivityForResult
    shadowOf(host).nextStartedActivity
    assertEquals("com.squareup.ui.ApiActivity", started.intent.component!!.className)
    val api = Robolectric.buildActivity(ApiActivity::class.java, started.intent)
        .also { shadowOf(it.get()).setCallingPackage(host.packageName) }.setup().get()
    awaitMain { api.isFinishing || shadowOf(api).peekNextStartedActivity() != null }
    if (!api.isFinishing) return buildActivity(shadowOf(api).nextStartedActivity)
    shadowOf(host).receiveResult(started.intent, shadowOf(api).resultCode, shadowOf(api).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
    return null
  }

  private fun buildActivity(intent: Intent): Activity = Robolectric.buildActivity(
      Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get()

  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main thread" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    }
  }

  private fun authorize() {
    val code = post("mobile/authorization-code", """{"location_id":"L1"}""")["authorization_code"].asString
    var location: Any? = null
    ReaderSdk.authorizationManager().addAuthorizeCallback { location = it }
    ReaderSdk.authorizationManager().authorize(code)
    awaitMain { location != null }
    assertTrue("authorized: $location", ReaderSdk.authorizationManager().authorizationState.isAuthorized)
  }

  private fun post(path: String, json: String) =
    (URL(server.url + path).openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      setRequestProperty("Authorization", "Bearer seller-access-token")
      setRequestProperty("Content-Type", "application/json")
      outputStream.use { it.write(json.toByteArray()) }
      JsonParser.parseString(inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }
}
