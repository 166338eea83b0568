package com.squareup.blecoroutines

import android.bluetooth.BluetoothGattCharacteristic
import com.squareup.blecoroutines.Event.ALREADY_DISCONNECTED
import com.squareup.blecoroutines.Event.ALREADY_SUBSCRIBED
import com.squareup.blecoroutines.Event.BLE_BUSY
import com.squareup.blecoroutines.Event.DISCONNECTED_DURING_OPERATION
import com.squareup.blecoroutines.Event.INTERNAL_BLE_ERROR
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.select
import shadow.timber.log.Timber
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Handles distributing callbacks from a [DelegatingGattCallback], performing type casting on
 * their CallbackData.
 */
internal class GattCallbackBroker(
  private val deviceMacAddress: String,
  val onDisconnection: CompletableDeferred<Int>
) {

  // callback which captures and processes all incoming callbacks from the DelegatingGattCallback
  private var delegate: ((DelegatingGattCallback.CallbackData) -> Unit)? = null

  // map used to store characteristic data of all subscribed elements
  private val subscribedCharacteristics = mutableMapOf<UUID, SendChannel<BluetoothGattCharacteristic>>()

  // completable deferred to handle feedback of onConnection event
  private val _onConnection = CompletableDeferred<Unit>()
  /**
   * Exposed read-only; only handle() completes it. A second "connected" callback only logs.
   */
  val onConnection: Deferred<Unit> get() = _onConnection

  // Channel that receives the rssi values
  // this allows deferring results and awaiting the value later
  private val _rssiChannel = Channel<Int>(Channel.UNLIMITED)
  /**
   * With unlimited capacity, trySend() fails only once the channel is closed. Unread readings queue
   * up.
   */
  val onReadRemoteRssi: Channel<Int> get() = _rssiChannel

  /**
   * Run a BLE action that should result in a delegated [DelegatingGattCallback] callback,
   * and then suspends waiting for that result.
   */
  suspend inline fun <reified T : DelegatingGattCallback.CallbackData>
    runAndWaitForCallback(noinline operation: () -> Unit): T =
      runAndWaitForCallback(T::class, operation)

  /**
   * Non-inline implementation of [runAndWaitForCallback], taking the expected callback type as
   * [clazz]. Fails if the device disconnects before the callback arrives.
   */
  @PublishedApi
  internal suspend fun <T: DelegatingGattCallback.CallbackData>
    /**
     * The delegate is installed before operation runs so that a callback arriving right after the
     * call is not lost. Only one caller can wait at a time; a second gets BLE_BUSY.
     */
    runAndWaitForCallback(clazz: KClass<T>, operation: () -> Unit): T {
      val resultDeferred = CompletableDeferred<DelegatingGattCallback.CallbackData>()
      // The delegate removes itself on the first callback of the expected type. Other types are
      // logged and left waiting.
      val callback: (DelegatingGattCallback.CallbackData) -> Unit = { callbackData ->
        if (clazz.java.isInstance(callbackData)) {
          unsetDelegate()
          resultDeferred.complete(callbackData)
        } else {
          Timber.tag("GattCallbackBroker").i("unhandled: %s", callbackData)
        }
      }
      setDelegateIfConnected(callback)
      try {
        operation()
        // Whichever completes first wins. The cast holds because only instances of clazz complete
        // resultDeferred.
        return select {
          resultDeferred.onAwait { it as T }
          onDisconnection.onAwait { throw BleError(DISCONNECTED_DURING_OPERATION) }
        }
      } finally {
        // Clears this call's delegate if it is still installed, however the call ended, so a later
        // call is not rejected with BLE_BUSY.
        if (delegate === callback) {
          delegate = null
        }
      }
    }

  /**
   * Adds a [SendChannel], identified by [uuid], to [subscribedCharacteristics].
   *
   * @throws BleError of type [ALREADY_SUBSCRIBED] if a subscription for [uuid] already exists.
   */
  fun addSubscription(
    uuid: UUID,
    channel: SendChannel<BluetoothGattCharacteristic>
  ) {
    // An existing channel is never replaced.
    if (subscribedCharacteristics.containsKey(uuid)) {
      throw BleError(ALREADY_SUBSCRIBED, characteristic = uuid)
    }
    subscribedCharacteristics[uuid] = channel
  }

  fun handle(data: DelegatingGattCallback.CallbackData) {
    // pre-screen callbacks to ensure they are being handled by the correct broker
    val callbackMacAddress = data.gatt.device?.address
    // A callback whose device or address is null never matches, so it is dropped.
    if (callbackMacAddress != deviceMacAddress) {
      Timber.tag("GattCallbackBroker")
        .w("Callback from wrong device! Expected %s but was for %s", deviceMacAddress, callbackMacAddress)
      return
    }

    // don't log rssi values in the debug log cycle to help filter out the noise
    val isRssiValue = data is DelegatingGattCallback.CallbackData.OnReadRemoteRssi
    if (!isRssiValue) {
      Timber.tag("GattCallbackBroker").d("handle: %s", data)
    }

    when {
      // handle connection updates
      data is DelegatingGattCallback.CallbackData.OnConnectionStateChanged -> {
        if (data.connected) {
          if (!_onConnection.complete(Unit)) {
            Timber.tag("GattCallbackBroker").w("Received connection callback but already connected!")
          }
        } else {
          // The first disconnect status is kept; later ones only log.
          if (!onDisconnection.complete(data.status)) {
            Timber.tag("GattCallbackBroker").w("Received disconnected callback but already disconnected!")
          }
        }
      }

      // handle characteristic change notifications for subscriptions
      data is DelegatingGattCallback.CallbackData.OnCharacteristicChanged -> {
        val characteristicId = data.characteristic.uuid
        val channel = subscribedCharacteristics[characteristicId]
        if (channel == null) {
          Timber.tag("GattCallbackBroker").d("no subscription for %s!", data)
          return
        }
        // trySend() does not suspend the callback thread. If the channel is full or closed, the
        // value is dropped.
        if (!channel.trySend(data.characteristic).isSuccess) {
          Timber.tag("GattCallbackBroker").w("Failed to offer data to send channel!")
        }
      }

      // handle any incoming rssi updates
      isRssiValue -> {
        val rssi = (data as DelegatingGattCallback.CallbackData.OnReadRemoteRssi).rssi
        val wasSuccessful = _rssiChannel.trySend(rssi).isSuccess
        if (!wasSuccessful) {
          Timber.tag("GattCallbackBroker").d("Failed to offer data to rssi channel!")
        }
      }

      else -> {
        // fall back on delegate to handle all other callbacks
        val delegateFunction = delegate
        // Connection, characteristic-change and RSSI callbacks never reach the delegate.
        if (delegateFunction != null) {
          delegateFunction.invoke(data)
        } else {
          Timber.tag("GattCallbackBroker").d("no delegate to handle %s!", data)
        }
      }
    }
  }

  internal fun unsetDelegate() {
    if (delegate == null) {
      throw BleError(INTERNAL_BLE_ERROR, message = "Can't unset delegate; already unset!")
    }
    delegate = null
  }

  /** Sets [callback] as the delegate. Throws if a delegate is already set or the device has disconnected. */
  private fun setDelegateIfConnected(callback: (DelegatingGattCallback.CallbackData) -> Unit) {
    // BLE_BUSY takes precedence over ALREADY_DISCONNECTED.
    if (delegate != null) {
      throw BleError(BLE_BUSY)
    }
    if (onDisconnection.isCompleted) {
      throw BleError(ALREADY_DISCONNECTED)
    }
    delegate = callback
  }
}
