package com.squareup.sdk.reader.crm

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidkeystore.AndroidKeyStore
import com.google.gson.JsonParser
import com.squareup.ProductionServerModule
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.ReaderSdk
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsserver.Location
import paymentsserver.PaymentsServer

/** The SDK v1 stores a card on file for a customer, from ReaderSdk.initialize on. */
@RunWith(RobolectricTestRunner::class)
class StoreCardTest {
  private val server = PaymentsServer().start().apply {
    addSeller("merchant-1", "seller-access-token", Location("L1", "Main Street", "Corner Cafe"))
    addCustomer("merchant-1", Contact.Builder().contact_token("C1").display_name("Ada Lovelace").build())
  }

  @Test fun storesCardForCustomer_blankIdIsRefused() {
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
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2d1c0a9b8e7d6c")
    AndroidKeyStore.install()
    ReaderSdk.initialize(app)
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) } // DBG
    authorize()
    val results = mutableListOf<Result<Card, ResultError<StoreCustomerCardErrorCode>>>()
    val manager = ReaderSdk.customerCardManager()
    manager.addStoreCardActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    manager.startStoreCardActivity(host, "")
    val refused = runApiActivity(host)
    assertEquals(StoreCustomerCardErrorCode.USAGE_ERROR, results.single().error.code)
    assertTrue(refused.isFinishing)

    manager.startStoreCardActivity(host, "C1")
    val entry = runApiActivity(host)
    assertTrue(entry.isFinishing)
  }

  /** Starts the activity the host was asked to start, and hands its result back to the host. */
  private fun runApiActivity(host: Activity): Activity {
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(host).nextStartedActivityForResult
    assertEquals("com.squareup.ui.ApiActivity", started.intent.component!!.className)
    val api = Robolectric.buildActivity(Activity::class.java.classLoader!!
        .loadClass(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent)
        .setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    if (api.isFinishing) {
      val shadow = shadowOf(api)
      shadowOf(host).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
      shadowOf(Looper.getMainLooper()).idle()
    }
    return api
  }

  private fun authorize() {
    val code = post("mobile/authorization-code", """{"location_id":"L1"}""")["authorization_code"].asString
    var location: Any? = null
    ReaderSdk.authorizationManager().addAuthorizeCallback { location = it }
    ReaderSdk.authorizationManager().authorize(code)
    val deadline = System.currentTimeMillis() + 20_000
    while (location == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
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
