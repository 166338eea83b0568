package com.example.readersdk.v1

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Service
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidkeystore.AndroidKeyStore
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.squareup.ProductionServerModule
import com.squareup.ReaderSdkReleaseAppComponent
import com.squareup.dagger.Components
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.react.ReaderSdkPackage
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.Duration
import java.util.Calendar
import lcrbuyer.Buyer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import paymentsserver.BillTender
import paymentsserver.ClientApp
import paymentsserver.Location
import paymentsserver.PaymentsServer
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * Starts the SDK v1's example app under Robolectric against the payments server stand-in (its URL
 * the settings the SDK reads) and the card reader stand-in, and runs each v1 job in turn as a
 * person taps it, starting each activity from the intent the one before started and, after it, the
 * services the app asked for; prints each result and the server's state of each checkout's tender.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartExampleV1.HostedApplication::class)
class StartExampleV1 {
  private lateinit var activity: ExampleV1Activity
  private var crash: Throwable? = null

  @Test fun run() {
    activity = Robolectric.buildActivity(ExampleV1Activity::class.java).setup().get()
    println()
    // The seller allows what the SDK asks of the app, and plugs the card reader into the headset jack.
    shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, RECORD_AUDIO)
    plugInReader()
    // What the SDK's coroutines and Rx streams can't handle goes to the main thread's handler.
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = generateSequence(e) { it.cause }.last() }
    job("Authorize with an unknown code") { authorize("sq0acp-unknown") }
    job("Authorize with a bought code") { authorize(buyCode()) }
    job("Deauthorize") { activity.deauthorize.performClick() }
    job("Checkout after deauthorizing") { charge(100) }
    job("Authorize again") { authorize(buyCode()) }
    awaitReader()
    job("Checkout $1.00") { charge(100) }
    job("Checkout $2.50") { charge(250) }
    job("Checkout below the card minimum") { charge(1) }
    job("Reader settings") {
      activity.readerSettings.performClick()
      drive { tap(it, R.id.card_readers_done) }
    }
    job("Store a card for C1") {
      activity.customer.setText("C1")
      activity.storeCard.performClick()
      drive(::typeCard)
    }
    reactNative()
  }

  /** The seller types the customer's card into the SDK's card editor, then (asked once) their email. */
  private fun typeCard(screen: Activity) {
    type(screen, R.id.pan_editor, "4111 1111 1111 1111")
    type(screen, R.id.expiration_editor, "12%02d".format((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100))
    type(screen, R.id.cvv_editor, "123")
    type(screen, R.id.postal_editor, "94103")
    tap(screen, R.id.crm_save_card_save)
    awaitMain { view(screen, R.id.crm_save_card_email) != null || view(screen, R.id.crm_save_card_done) != null }
    if (view(screen, R.id.crm_save_card_email) != null) {
      type(screen, R.id.crm_save_card_email, "ada@example.com")
      tap(screen, R.id.crm_save_card_email_continue)
    }
    tap(screen, R.id.crm_save_card_done)
  }

  private fun authorize(code: String) {
    activity.code.setText(code)
    activity.authorize.performClick()
  }

  private fun charge(cents: Long) {
    activity.amount.setText(cents.toString())
    activity.charge.performClick()
    drive { payByChip(it, cents) }
  }

  /** The buyer dips a chip card once the SDK shows the amount and asks for one, then declines a receipt. */
  private fun payByChip(screen: Activity, cents: Long) {
    val amount = "$%d.%02d".format(cents / 100, cents % 100)
    awaitMain { textViews(screen).any { it.text.toString() == amount } }
    checkNotNull(textViews(screen).firstOrNull { it.text.toString() == amount }) { "$amount never showed" }
    Buyer.insertCard()
    tap(screen, "No Thanks")
  }

  /** The seller rings up sales once the card reader has connected. */
  private fun awaitReader() {
    val hub = Components.component(AppContextWrapper.appContext(), ReaderSdkReleaseAppComponent::class.java)
        .cardReaderHub()
    awaitMain { hub.cardReaders.any { it.cardReaderInfo.supportsDips() } }
  }

  /**
   * Runs a job and prints the result the app shows, or where the job stops; then runs the services
   * the app asks for and prints the server's state of the tenders its checkout left.
   */
  private fun job(name: String, run: () -> Unit) {
    activity.status.text = ""
    forget()
    val tenders = server.billTenders.size
    val result = runCatching {
      run()
      awaitMain { activity.status.text.isNotEmpty() }
      activity.status.text
    }.getOrElse { stops(it) }
    println("Example v1: $name: $result" + crashed())
    runServices(tenders)
  }

  /**
   * Does the host's part for services: starts each one the app asks for (its queue service), as
   * Android does, and runs it until it stops itself, until the tenders the server got after the
   * first [known] no longer wait to be captured; then prints their state.
   */
  private fun runServices(known: Int) {
    awaitMain {
      generateSequence { shadowOf(activity.application).nextStartedService }.forEach { intent ->
        val service = Robolectric.buildService(
            Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent
        ).create().startCommand(0, 1).get()
        awaitMain { shadowOf(service).isStoppedBySelf }
      }
      server.billTenders.drop(known).none { it.state == BillTender.State.AUTHORIZED }
    }
    server.billTenders.drop(known).forEach {
      val cents = it.tender.amounts.total_money.amount
      val amount = "$%d.%02d".format(cents / 100, cents % 100)
      println("Example v1:   the server's ${it.tender.type} tender of $amount: ${it.state}")
    }
  }

  /** The SDK's screen and the cards shown over it (each card in its own dialog), topmost first. */
  private fun windows(screen: Activity): List<View> =
    ShadowDialog.getShownDialogs().filter { d ->
      d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === screen }
    }.map { it.window!!.decorView }.asReversed() +
        screen.window.decorView

  private fun texts(screen: Activity): List<String> = textViews(screen).map { it.text.toString() }.toList()

  private fun textViews(screen: Activity): Sequence<TextView> =
    generateSequence(windows(screen)) { views ->
      views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
          .takeIf { it.isNotEmpty() }
    }.flatten().filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { it as TextView }

  private fun view(screen: Activity, id: Int): View? =
    windows(screen).firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

  private fun type(screen: Activity, id: Int, text: String) {
    awaitMain { view(screen, id) != null }
    checkNotNull(view(screen, id) as EditText?) { "${screen.resources.getResourceEntryName(id)} never showed" }
        .setText(text)
  }

  /** Taps the view [id] of the SDK's screen once it shows. */
  private fun tap(screen: Activity, id: Int) {
    awaitMain { view(screen, id) != null }
    checkNotNull(view(screen, id)) { "${screen.resources.getResourceEntryName(id)} never showed" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  /** Taps the view showing [text] on the SDK's screen once it shows. */
  private fun tap(screen: Activity, text: String) {
    awaitMain { textViews(screen).any { it.text.toString() == text } }
    checkNotNull(textViews(screen).firstOrNull { it.text.toString() == text }) { "$text never showed" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  /** The card reader stand-in in the headset jack; the host's microphone records in real time. */
  private fun plugInReader() {
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
      override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
        Thread.sleep(sizeInBytes * 1000L / 2 / 44_100)
        return sizeInBytes
      }
    })
    activity.application.sendStickyBroadcast(
        Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1))
  }

  /** Forgets the activities a job that stopped left asked for. */
  private fun forget() {
    while (shadowOf(activity).nextStartedActivityForResult != null) continue
    while (shadowOf(activity).nextStartedActivity != null) continue
  }

  private fun crashed() = crash?.let { " (the main thread crashed: ${stops(it).removePrefix("stops: ")})" }
      .orEmpty().also { crash = null }

  private fun stops(e: Throwable) = "stops: $e at ${e.stackTrace.take(4).joinToString(" < ")}"

  /**
   * Starts the activity the app was asked to start (the SDK's ApiActivity), then each activity the
   * one before started, running [inMain] on the SDK's main activity; hands the app the result.
   */
  private fun drive(inMain: (Activity) -> Unit) {
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(activity).nextStartedActivityForResult ?: return
    shadowOf(activity).nextStartedActivity
    var current: Activity = Robolectric.buildActivity(
        Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java), request.intent
    ).also { shadowOf(it.get()).setCallingPackage(activity.packageName) }.setup().get()
    while (true) {
      awaitMain { current.isFinishing || shadowOf(current).peekNextStartedActivity() != null }
      val next: Intent = shadowOf(current).nextStartedActivity ?: break
      current = Robolectric.buildActivity(
          Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
      ).setup().get()
      inMain(current)
    }
    if (!current.isFinishing) {
      println("Example v1:   the SDK's screen stays, showing ${texts(current)}; the seller closes it")
      current.finish()
      shadowOf(Looper.getMainLooper()).idle()
    }
    shadowOf(activity).receiveResult(request.intent, shadowOf(current).resultCode, shadowOf(current).resultIntent)
  }

  /** JavaScript's calls to the React Native bridge's four modules, each promise printed as it settles. */
  private fun reactNative() {
    val react = ReactApplicationContext(activity.application).apply { onHostResume(activity) }
    val modules = ReaderSdkPackage().createNativeModules(react).associateBy { it.name }
    fun call(module: String, method: String, vararg args: Any, inMain: (Activity) -> Unit = {}) {
      var settled: String? = null
      val promise = object : Promise {
        override fun resolve(value: Any?) { settled = "resolved $value" }
        override fun reject(code: String, message: String) { settled = "rejected $code: $message" }
        override fun reject(code: String, message: String, userInfo: WritableMap) {
          settled = "rejected $code ${userInfo.getString("debugCode")}: $message"
        }
      }
      forget()
      val tenders = server.billTenders.size
      val result = runCatching {
        modules.getValue(module).javaClass.methods.single { it.name == method }
            .apply { isAccessible = true }.invoke(modules[module], *args, promise)
        drive(inMain)
        awaitMain { settled != null }
        settled ?: "not settled"
      }.getOrElse { stops(it.cause ?: it) }
      println("Example v1: React Native $module.$method: $result" + crashed())
      runServices(tenders)
    }
    call("RNReaderSDKAuthorization", "deauthorize")
    call("RNReaderSDKAuthorization", "authorize", buyCode())
    call("RNReaderSDKCheckout", "startCheckout",
        JavaOnlyMap.of("amountMoney", JavaOnlyMap.of("amount", 150, "currencyCode", "USD"))) { payByChip(it, 150) }
    call("RNReaderSDKReaderSettings", "startReaderSettings") { tap(it, R.id.card_readers_done) }
    call("RNReaderSDKStoreCustomerCard", "startStoreCard", "C1", inMain = ::typeCard)
  }

  /** The example's backend buys a mobile authorization code for location L1 with the seller's token. */
  private fun buyCode(): String =
    (URL(server.url + "mobile/authorization-code").openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      setRequestProperty("Authorization", "Bearer $ACCESS_TOKEN")
      setRequestProperty("Content-Type", "application/json")
      outputStream.use { it.write("""{"location_id":"L1"}""".toByteArray()) }
      Regex("\"authorization_code\"\\s*:\\s*\"([^\"]+)\"")
          .find(inputStream.use { it.readBytes().decodeToString() })!!.groupValues[1]
    }

  /** Runs the main looper, its clock moving on as the real one does, until [done] or 20 seconds pass. */
  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    }
  }

  /**
   * The example app on the Robolectric host: what the app's manifest declares (its client id and
   * crash reporter key) and what a device has (the app's signature, an Android id, a keystore).
   */
  class HostedApplication : ExampleV1Application() {
    override fun onCreate() {
      val metaData = Bundle().apply {
        putString("com.squareup.sdk.reader.CLIENT_ID", CLIENT_ID)
        putString("shadow.com.bugsnag.android.API_KEY", "0123456789abcdef0123456789abcdef")
        putBoolean("shadow.com.bugsnag.android.AUTO_TRACK_SESSIONS", false)
      }
      applicationInfo.metaData = metaData
      val packageInfo = shadowOf(packageManager).getInternalMutablePackageInfo(packageName)
      packageInfo.applicationInfo!!.metaData = metaData
      val certificate = "the example's signing certificate".toByteArray()
      packageInfo.signatures = arrayOf(Signature(certificate))
      Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f2d1c0a9b8e7d6c")
      AndroidKeyStore.install()
      // The seller registered the app with the server under its client id and certificate.
      server.addClient(CLIENT_ID, ClientApp(packageName,
          MessageDigest.getInstance("SHA-1").digest(certificate).joinToString(":") { "%02x".format(it) }))
      super.onCreate()
    }
  }

  companion object {
    private const val CLIENT_ID = "sq0idp-example-app"
    private const val ACCESS_TOKEN = "example-seller-token"
    private lateinit var server: PaymentsServer

    @BeforeClass @JvmStatic fun startServer() {
      server = PaymentsServer().start()
      server.addSeller("merchant-1", ACCESS_TOKEN, Location("L1", "Main Street", "Corner Cafe"))
      server.addCustomer("merchant-1", Contact.Builder().contact_token("C1").display_name("Ada Lovelace").build())
      System.setProperty(ProductionServerModule.SERVER_URL_PROPERTY, server.url)
      System.setProperty(ProductionServerModule.CONNECT_SERVER_URL_PROPERTY, server.url)
    }
  }
}
