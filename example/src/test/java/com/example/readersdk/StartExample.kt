package com.example.readersdk

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paymentsserver.Location
import paymentsserver.PaymentsServer
import com.squareup.sdk.reader2.R2BootstrapFactory
import com.squareup.sdk.reader2.ReaderSdk
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.cardreader.ReaderInfo
import com.squareup.sdk.reader2.payment.ui.PaymentActivity

/**
 * Starts the example host app under Robolectric, the Android host here: the payments server
 * stand-in on this machine (its URL the setting the SDK reads), the app (which initializes the
 * SDK), then its activity, where the seller authorizes and charges one dollar (the card reader stand-in
 * dips a chip card), then charges again with a card keyed into the SDK's manual entry screen, as a
 * person would tap and type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class StartExample {
  @Test fun run() {
    val intent = Intent(RuntimeEnvironment.getApplication(), ExampleActivity::class.java)
        .putExtra(ExampleActivity.EXTRA_ACCESS_TOKEN, ACCESS_TOKEN)
        .putExtra(ExampleActivity.EXTRA_LOCATION_ID, "L1")
    val activity = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup().get()

    activity.authorize.performClick()
    val authorized = awaitStatus(activity)
    println("Example: $authorized")
    assertEquals("Authorized for Main Street", authorized)

    // The seller charges once the card reader shows it is ready.
    awaitMain { ReaderSdk.readerManager().getReaders().any { it.state == ReaderInfo.State.READY } }
    activity.status.text = ""
    activity.charge.performClick()
    val paid = awaitStatus(activity)
    println("Example: $paid")
    assertTrue(paid, paid.endsWith(": COMPLETED"))

    // The buyer hands the card over (the reader stand-in dips none); the seller charges, taps Key in
    // card while the reader waits, and types the card into the screen the SDK starts.
    val application = RuntimeEnvironment.getApplication()
    while (shadowOf(application).nextStartedActivity != null) continue
    System.setProperty("lcr.card", "keyed")
    activity.status.text = ""
    activity.charge.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    activity.keyIn.performClick()
    var started: Intent? = null
    awaitMain { started = shadowOf(application).nextStartedActivity; started != null }
    val entry = Robolectric.buildActivity(
        PaymentActivity::class.java, checkNotNull(started) { "No manual entry screen: ${activity.status.text}" }
    ).setup().get()
    fun type(id: Int, text: String) = entry.findViewById<EditText>(id)!!.setText(text)
    type(R.id.pan_editor, "4111 1111 1111 1111")
    type(R.id.expiration_editor, "12%02d".format((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100))
    type(R.id.cvv_editor, "123")
    type(R.id.postal_editor, "94103")
    entry.findViewById<Button>(R.id.sqrsdk2_charge_button)!!.performClick()
    val keyed = awaitStatus(activity)
    println("Example: $keyed")
    assertTrue(keyed, keyed.endsWith(": COMPLETED"))
  }

  private fun awaitStatus(activity: ExampleActivity): String {
    awaitMain { activity.status.text.isNotEmpty() }
    return activity.status.text.toString()
  }

  /**
   * Runs the main looper, where the app's callbacks arrive, its clock moving on as the real one
   * does (for the SDK's timers), until [done] holds or 20 seconds pass.
   */
  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    }
  }

  companion object {
    private const val ACCESS_TOKEN = "example-seller-token"

    @BeforeClass @JvmStatic fun startServer() {
      val server = PaymentsServer().start()
      server.addSeller("merchant-1", ACCESS_TOKEN, Location(id = "L1", name = "Main Street", businessName = "Corner Cafe"))
      System.setProperty(R2BootstrapFactory.SERVER_URL_PROPERTY, server.url)
    }
  }
}
