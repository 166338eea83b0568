package com.squareup.sdk.reader2

import android.os.Looper
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsserver.Location
import paymentsserver.PaymentsServer

/**
 * One payments server on this machine per test sandbox, and the SDK initialized against it once,
 * as an app does at start. The seller's access token authorizes devices for [location].
 */
object LocalPaymentsServer {
  const val ACCESS_TOKEN = "seller-access-token"
  val location = Location(id = "L1", name = "Main Street", businessName = "Corner Cafe")

  val server: PaymentsServer by lazy {
    PaymentsServer().start().also { server ->
      server.addSeller("merchant-1", ACCESS_TOKEN, location)
      System.setProperty(R2BootstrapFactory.SERVER_URL_PROPERTY, server.url)
      ReaderSdk.initialize("sandbox-app-1", RuntimeEnvironment.getApplication())
    }
  }

  /**
   * Runs the main looper, where the SDK's results arrive, until [done] holds; its clock moves on
   * as the real one does, for the SDK's timers.
   */
  fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
      if (System.currentTimeMillis() > deadline) fail("Timed out waiting on the main thread")
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
      Thread.sleep(5)
    }
  }

  /** Authorizes the device for [location], unless it is authorized already. */
  fun authorize() {
    server
    val manager = ReaderSdk.authorizationManager()
    if (manager.isAuthorized) return
    var done = false
    manager.authorize(ACCESS_TOKEN, location.id) { done = true }
    awaitMain { done }
    check(manager.isAuthorized)
  }
}
