package com.squareup.cardreader.ble.lock

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.squareup.blecoroutines.Connectable
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreader.ble.RealConnectionEvents
import com.squareup.cardreader.ble.Timeouts
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.settings.server.Features
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.selects.select
import shadow.timber.log.Timber

/**
 * A [BleLock] that uses [Context.sendOrderedBroadcast] to signal to other apps that any
 * active BLE connection with the device at the given MAC should be disconnected. It waits until
 * either the broadcast has been handled or [BROADCAST_TIMEOUT_MS] has passed. Other apps holding
 * a BLE connection have to listen for the same broadcast for this to work.
 */
class RealBleLock @Inject constructor(
  private val features: Features,
  private val context: Application,
  private val lifecycle: CardreadersLifecycleListener
) : BleLock {
  override suspend fun requestConnectToDevice(
    macAddress: String,
    events: RealConnectionEvents,
    connectable: Connectable,
    scope: CoroutineScope,
    executionEnv: Timeouts
  ) {
    if (!features.isEnabled(Features.Feature.MULTIPLE_VERTICAL_R12_LOCKING)) {
      Timber.tag("RealBleLock").d("Multiple vertical locking disabled; allowing connection")
      return
    }

    // Begin listening for disconnection requests and disconnect as appropriate.
    scope.async {
      awaitDisconnectionRequestBroadcastAndDisconnect(macAddress, events, connectable, executionEnv)
    }

    if (!otherPosPackagesInstalled()) {
      Timber.tag("RealBleLock").d("No other POS packages installed; allowing connection")
      return
    }

    events.publishLoggingState(R12State.WAITING_FOR_APP_FOREGROUNDED)
    waitUntilForegrounded()

    events.publishLoggingState(R12State.WAITING_FOR_ANOTHER_PROCESS_TO_DISCONNECT)
    val broadcastSent = withTimeoutOrNull(BROADCAST_TIMEOUT_MS) {
      sendDisconnectionBroadcastAndWaitForResponse(macAddress)
    }
    if (broadcastSent == null) {
      events.publishLoggingState(R12State.BLE_LOCK_BROADCAST_TIMED_OUT)
    }
  }

  /**
   * Listens for disconnection requests from other apps until either such a request arrives, in
   * which case [connectable] is disconnected, or the connection drops on its own.
   */
  private suspend fun awaitDisconnectionRequestBroadcastAndDisconnect(
    macAddress: String,
    events: RealConnectionEvents,
    connectable: Connectable,
    executionEnv: Timeouts
  ) {
    val sentWaitingToBeDisconnected = CompletableDeferred<BroadcastReceiver.PendingResult>()
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        val packageName = intent.getStringExtra(EXTRA_PACKAGE)
        if (packageName == context.packageName) {
          // Ignore requests sent by this package.
          return
        }
        Timber.tag("RealBleLock")
          .d("Disconnection request from: $packageName for $macAddress")
        events.publishLoggingState(R12State.WAITING_FOR_DISCONNECTION_REQUESTED_BY_ANOTHER_APP)
        val result = goAsync()
        sentWaitingToBeDisconnected.complete(result)
      }
    }

    context.registerReceiver(receiver, IntentFilter(macAddress.disconnectIntentActionFor()))

    try {
      select<Unit> {
        sentWaitingToBeDisconnected.onAwait { pendingResult ->
          connectable.disconnectWithTimeout(executionEnv.disconnectionTimeoutMs)
          // Lets the requesting app's ordered broadcast complete.
          pendingResult.finish()
        }
        connectable.onDisconnection.onAwait {
          // The connection dropped on its own; nothing left to do.
        }
      }
    } finally {
      context.unregisterReceiver(receiver)
    }
  }

  /**
   * Sends an ordered broadcast asking other apps to disconnect and waits until every receiver has
   * handled it.
   *
   * Await does not complete while a receiver holds its [BroadcastReceiver.PendingResult] unfinished.
   * Use a timeout if you need to ensure completion.
   */
  internal suspend fun sendDisconnectionBroadcastAndWaitForResponse(macAddress: String) {
    val broadcastFinished = CompletableDeferred<Unit>()
    val disconnectIntent = Intent(macAddress.disconnectIntentActionFor())
    // Add the package name as an extra so receivers can tell when they're disconnecting sessions
    // held by other implementations.
    disconnectIntent.putExtra(EXTRA_PACKAGE, context.packageName)

    val resultReceiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        broadcastFinished.complete(Unit)
      }
    }

    context.sendOrderedBroadcast(disconnectIntent, null, resultReceiver, null, 0, null, null)
    broadcastFinished.await()
  }

  private suspend fun waitUntilForegrounded() {
    lifecycle.isResumed().asFlow().first { it }
  }

  private fun otherPosPackagesInstalled(): Boolean {
    val receivers = context.packageManager.queryBroadcastReceivers(POS_PACKAGE_INSTALLED_INTENT, 0)
    val ourPackage = context.packageName
    receivers.map { it.activityInfo.packageName }
      .filter { it != ourPackage }
      .let {
        return it.isNotEmpty()
      }
  }

  companion object {
    private const val DISCONNECT_INTENT_BASE = "com.squareup.cardreader.ble.disconnect."
    private const val EXTRA_PACKAGE = "EXTRA_PACKAGE"
    private val BROADCAST_TIMEOUT_MS: Long = TimeUnit.SECONDS.toMillis(20)
    private val POS_PACKAGE_INSTALLED_INTENT = Intent().apply {
      action = "com.squareup.cardreader.ble.FAKE_INTENT"
    }

    private fun String.disconnectIntentActionFor() = DISCONNECT_INTENT_BASE + this
  }
}
