package com.example.readersdk

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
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

/**
 * Starts the example host app under Robolectric, the Android host here: the payments server
 * stand-in on this machine (its URL the setting the SDK reads), the app (which initializes the
 * SDK), then its activity, where the seller authorizes and charges, as a person would tap.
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
  }

  private fun awaitStatus(activity: ExampleActivity): String {
    val deadline = System.currentTimeMillis() + 20_000
    while (activity.status.text.isEmpty() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    return activity.status.text.toString()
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
