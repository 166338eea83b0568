package com.squareup.sdk.reader

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidkeystore.AndroidKeyStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.ProductionServerModule
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.client.rolodex.Contact
import com.squareup.server.account.status.OtherTenderType
import com.squareup.ui.ApiActivity
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import paymentsserver.ClientApp
import paymentsserver.Location
import paymentsserver.PaymentsServer

/**
 * The SDK v1 started once per test sandbox, as an embedding app starts it (ReaderSdk.initialize
 * runs once a process), against a payments server on this machine: a seller with one location (a
 * keyed-in card may be signed for there) and a customer "C1", and this app registered under
 * [CLIENT_ID] with its signing certificate.
 */
object V1Sdk {
  const val CLIENT_ID = "sq0idp-store-card-app"
  private val CERTIFICATE = "the app's signing certificate".toByteArray()

  /** The other tender the seller records at L1. */
  private val CHECK: OtherTenderType = OtherTenderType.Builder().tender_type(OtherTender.OtherTenderType.CHECK.value)
      .tender_name("Check").accepts_tips(false).tender_opens_cash_drawer(false).build()

  val server: PaymentsServer by lazy {
    PaymentsServer().start().apply {
      addSeller("merchant-1", "seller-access-token", Location("L1", "Main Street", "Corner Cafe", otherTenders = listOf(CHECK), cardNotPresentSign = true))
      addCustomer("merchant-1", Contact.Builder().contact_token("C1").display_name("Ada Lovelace").build())
      initialize(this)
    }
  }

  private fun initialize(server: PaymentsServer) {
    System.setProperty(ProductionServerModule.SERVER_URL_PROPERTY, server.url)
    System.setProperty(ProductionServerModule.CONNECT_SERVER_URL_PROPERTY, server.url)
    val app = RuntimeEnvironment.getApplication()
    install(app)
    // The app is registered with the server under its client id.
    server.addClient(CLIENT_ID, ClientApp(app.packageName,
        MessageDigest.getInstance("SHA-1").digest(CERTIFICATE).joinToString(":") { "%02x".format(it) }))
    AndroidKeyStore.install()
    ReaderSdk.initialize(app)
  }

  /**
   * Sets up [app] as the embedding app is installed: each test of a class gets a new application
   * and package manager, while the SDK started once.
   */
  private fun install(app: Application) {
    // The embedding app's manifest names its client id and its crash reporter's key (shaded names).
    val metaData = Bundle().apply {
      putString("com.squareup.sdk.reader.CLIENT_ID", CLIENT_ID)
      putString("shadow.com.bugsnag.android.API_KEY", "0123456789abcdef0123456789abcdef")
      putBoolean("shadow.com.bugsnag.android.AUTO_TRACK_SESSIONS", false)
    }
    app.applicationInfo.metaData = metaData
    val packageInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
    packageInfo.applicationInfo!!.metaData = metaData
    // The app is signed.
    packageInfo.signatures = arrayOf(Signature(CERTIFICATE))
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2d1c0a9b8e7d6c")
  }

  /**
   * Authorizes the SDK for location L1 with a code bought from the server, unless it is already;
   * the test's app is installed first.
   */
  fun authorize() {
    server
    install(RuntimeEnvironment.getApplication())
    if (ReaderSdk.authorizationManager().authorizationState.isAuthorized) return
    val code = post("mobile/authorization-code", """{"location_id":"L1"}""")["authorization_code"].asString
    var location: Any? = null
    val callback = ReaderSdk.authorizationManager().addAuthorizeCallback { location = it }
    ReaderSdk.authorizationManager().authorize(code)
    awaitMain { location != null }
    callback.clear()
    assertTrue("authorized: $location", ReaderSdk.authorizationManager().authorizationState.isAuthorized)
  }

  /**
   * Plugs the card reader stand-in into the headset jack (the SDK hears it in a class's first test;
   * it stays plugged in for the next). The host's microphone records in real time.
   */
  fun plugInReader() {
    ShadowAudioRecord.setSource(Microphone)
    Microphone.release()
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
      Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1)
    )
  }

  /**
   * Holds the reader's audio link until the next test plugs the reader in: between tests Robolectric
   * makes the microphone answer at once, which would flood the link and the main thread.
   */
  fun holdMicrophone() = Microphone.hold()

  /** The host's microphone, recording in real time (Robolectric's answers at once). */
  private object Microphone : ShadowAudioRecord.AudioRecordSource {
    private val lock = Object()
    private var held = false
    private var holding = false

    override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
      synchronized(lock) {
        while (held) {
          holding = true
          lock.notifyAll()
          lock.wait()
        }
        holding = false
      }
      Thread.sleep(sizeInBytes * 1000L / 2 / 44_100)
      return sizeInBytes
    }

    /** Holds the next read, once the recording thread is in it (if it records at all). */
    fun hold() = synchronized(lock) {
      held = true
      val deadline = System.currentTimeMillis() + 2_000
      while (!holding && System.currentTimeMillis() < deadline) lock.wait(10)
    }

    fun release() = synchronized(lock) {
      held = false
      lock.notifyAll()
    }
  }

  /** Runs the main looper until [done] holds; its clock moves on as the real one does. */
  fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main thread" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    }
  }

  /**
   * Starts the ApiActivity the host was asked to start and runs it until it ends (its result
   * handed back to the host), returning null, or starts the next activity, which it returns.
   */
  fun runApiActivity(host: Activity): Activity? {
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(host).nextStartedActivityForResult
    shadowOf(host).nextStartedActivity
    assertEquals("com.squareup.ui.ApiActivity", started.intent.component!!.className)
    val api = Robolectric.buildActivity(ApiActivity::class.java, started.intent)
        .also { shadowOf(it.get()).setCallingPackage(host.packageName) }.setup().get()
    awaitMain { api.isFinishing || shadowOf(api).peekNextStartedActivity() != null }
    if (!api.isFinishing || shadowOf(api).peekNextStartedActivity() != null) {
      return buildActivity(shadowOf(api).nextStartedActivity)
    }
    shadowOf(host).receiveResult(started.intent, shadowOf(api).resultCode, shadowOf(api).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
    return null
  }

  fun buildActivity(intent: Intent): Activity = Robolectric.buildActivity(
      Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get()

  /** Calls the server stand-in's seller API as the seller. */
  fun post(path: String, json: String): JsonObject =
    (URL(server.url + path).openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      setRequestProperty("Authorization", "Bearer seller-access-token")
      setRequestProperty("Content-Type", "application/json")
      outputStream.use { it.write(json.toByteArray()) }
      JsonParser.parseString(inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }
}
