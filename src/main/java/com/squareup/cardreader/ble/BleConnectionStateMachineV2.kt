package com.squareup.cardreader.ble

import android.content.Context

import com.squareup.blecoroutines.BleError
import com.squareup.blecoroutines.Connectable
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.Event
import com.squareup.cardreader.ble.lock.BleLock

import io.reactivex.Single

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.selects.select

import shadow.timber.log.Timber

/**
 * Implementation of the BLE [StateMachineV2].
 */
class BleConnectionStateMachineV2(
  private val context: Context,
  internal val macAddress: String,
  override val events: RealConnectionEvents,
  private val autoConnect: Boolean,
  private val backgroundDispatcher: CoroutineDispatcher,
  internal val connectable: Connectable,
  internal val executionEnv: Timeouts = Timeouts(),
  private val negotiator: ConnectionNegotiator = RealConnectionNegotiator(),
  private val connectionManager: ConnectionManager = RealConnectionManager(),
  internal val bleLock: BleLock
) : StateMachineV2 {

  /**
   * Unbounded, so trySend() never drops a message for lack of space; messages sent before a
   * connection exists stay queued until manageConnection drains this channel.
   */
  private val sendChannel = Channel<SendMessage>(Channel.UNLIMITED)
  internal val scope = CoroutineScope(backgroundDispatcher)
  /**
   * Completing an already completed deferred has no effect, so repeated disconnect() calls all
   * collapse into one request.
   */
  private val disconnectRequested = CompletableDeferred<Unit>()

  init {
    events.publishLoggingState(R12State.CREATED)
  }

  override fun writeData(data: ByteArray) {
    sendChannel.trySend(SendMessage.WriteData(data))
  }

  override fun readAckVector(): Single<Int> {
    // The Single completes only when the channel consumer completes this deferred, so it waits
    // until a connection is managed.
    val deferred = CompletableDeferred<Int>()
    sendChannel.trySend(SendMessage.ReadAckVector(deferred))
    return rxSingle(backgroundDispatcher) {
      deferred.await()
    }
  }

  override fun readMtu(): Single<Int> {
    val deferred = CompletableDeferred<Int>()
    sendChannel.trySend(SendMessage.ReadMtu(deferred))
    return rxSingle(backgroundDispatcher) {
      deferred.await()
    }
  }

  override fun forgetBond() {
    sendChannel.trySend(SendMessage.ForgetBond())
  }

  override fun connect() {
    // Launching into the `scope` runs connectBlocking on `backgroundDispatcher`.
    scope.launch { connectBlocking() }
  }

  override fun disconnect() {
    scope.launch {
      // Multiplexes calls to `disconnect()`
      disconnectRequested.complete(Unit)
      // Runs even when connectBlocking is still waiting for the lock or connecting.
      connectable.disconnectWithTimeout(executionEnv.disconnectionTimeoutMs)
    }
  }

  /**
   * Helper function used by [connectBlocking] to read the connection interval.
   */
  private suspend fun readConnectionIntervalAfterDelay() = scope.async {
    try {
      delay(executionEnv.rssiPeriodMs)
      sendChannel.send(SendMessage.ReadConnInterval())
    } catch (e: CancellationException) {
      // There was some exception that cancelled the scope.
    }
  }

  /**
   * Helper function used by [connectBlocking] to read the RSSI of the connection.
   *
   * After reading the RSSI, [events] publishes the value. This loops until the returned job
   * is cancelled.
   */
  private suspend fun readRssiUntilCancelled() = scope.async {
    while (isActive) {
      // A read timeout is caught here while the job is still active, so the loop retries at once
      // without the delay; real cancellation clears isActive and ends the loop.
      try {
        val rssi = withTimeout(executionEnv.defaultTimeoutMs) {
          connectable.readRssi()
        }
        // A null RSSI is skipped rather than published.
        rssi?.let { events.publishRssi(it) }
        delay(executionEnv.rssiPeriodMs)
      } catch (e: CancellationException) {
        // There was some exception that cancelled the scope.
      }
    }
  }

  internal suspend fun connectBlocking() {
    var connected = false
    var bleError: BleError? = null
    var connectionError: ConnectionError? = null
    var closeStatus: Int? = null
    // Started before the lock wait, so RSSI polling runs for the whole attempt until cancelled
    // after disconnection.
    val rssiReadJob = readRssiUntilCancelled()

    // Wait for the BLE lock, unless a disconnect is requested first
    try {
      val blockingLockJob = scope.async {
        bleLock.requestConnectToDevice(macAddress, events, connectable, scope, executionEnv)
      }
      select<Unit> {
        // A disconnect that arrives while the lock is pending abandons the lock wait; the thrown
        // exception is caught below and reported as a TIMEOUT error.
        disconnectRequested.onAwait {
          blockingLockJob.cancel()
          throw CancellationException()
        }
        blockingLockJob.onAwait { }
      }

      events.publishState(ConnectionState.Connecting(autoConnect))
      val connection = establishConnection()
      val connInfo = negotiator.negotiateConnection(events, connection, context, executionEnv)

      events.publishState(ConnectionState.Connected(connInfo.commsVersion))
      events.publishLoggingState(R12State.READY)
      // Set only after Connected is published; the Disconnected event reports !connected as a
      // failure to connect.
      connected = true
      readConnectionIntervalAfterDelay()

      connectionManager.manageConnection(connection, connInfo, events, sendChannel, executionEnv)
    } catch (e: BleError) {
      Timber.tag("BleConnectionStateMachineV2").i(e)
      bleError = e
    } catch (e: ConnectionError) {
      Timber.tag("BleConnectionStateMachineV2").i(e)
      connectionError = e
    } catch (e: CancellationException) {
      Timber.tag("BleConnectionStateMachineV2").i(e)
      bleError = BleError(Event.TIMEOUT)
    }

    // Captured before WAITING_FOR_DISCONNECTION is published, so Disconnected reports the state
    // reached when the connection ended.
    val lastLoggingState = events.lastLoggingState

    try {
      events.publishLoggingState(R12State.WAITING_FOR_DISCONNECTION)

      // Make sure we try to disconnect even if we're cancelled
      closeStatus = connectable.disconnectWithTimeout(executionEnv.disconnectionTimeoutMs)
    } catch (e: CancellationException) {
      Timber.tag("BleConnectionStateMachineV2").i("Timed out waiting for disconnection")
    }

    // This will cancel the RSSI reading scope.
    rssiReadJob.cancel()
    events.publishLoggingState(R12State.DISCONNECTED)
    events.publishState(ConnectionState.Disconnected(
        !connected,
        bleError,
        connectionError,
        closeStatus,
        lastLoggingState
    ))
  }

  /**
   * Attempts to establish a connection with the reader device.
   */
  private suspend fun establishConnection(): Connection {
    Timber.tag("BleConnectionStateMachineV2").d("connectGatt autoConnect = $autoConnect")
    events.publishLoggingState(R12State.WAITING_FOR_CONNECTION_TO_READER)
    return if (autoConnect) {
      connectable.connectGatt(context, autoConnect)
    } else {
      // Without autoConnect, give up once the connection timeout elapses
      withTimeout(executionEnv.connectionTimeoutMs) {
        connectable.connectGatt(context, autoConnect)
      }
    }
  }
}
