package com.example.readersdk

import android.content.Intent
import android.os.Looper
import java.time.Duration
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
import com.squareup.sdk.reader2.cardreader.ReaderInfo

/**
 * Starts the example host app under Robolectric, the Android host here: the payments server
 * stand-in on this machine (its URL the setting the SDK reads), the app (which initializes the
 * SDK), then its activity, where the seller authorizes and charges one dollar (the card reader stand-in
 * dips a chip card), as a person would tap.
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
