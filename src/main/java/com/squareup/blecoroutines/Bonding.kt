package com.squareup.blecoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.BOND_BONDED
import android.bluetooth.BluetoothDevice.BOND_NONE
import android.content.Context
import com.squareup.blecoroutines.Event.CREATE_BOND_FAILED
import com.squareup.blecoroutines.Event.REMOVE_BOND_FAILED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import java.lang.reflect.InvocationTargetException

private const val EXTRA_REASON = "android.bluetooth.device.extra.REASON"


/**
 * Initiate the bonding process to this device.
 * @param timeoutMs timeout for the bonding process, in milliseconds
 * @param context android Context
 * @throws [BleError] if fails to initiate bonding or if the bonding result is not successful.
 */
@Throws(BleError::class)
public suspend fun BluetoothDevice.createBond(timeoutMs: Long, context: Context) {
  with(CompletableDeferred<BondResult>()) {
    BondingReceiver(this, context, this@createBond.address).use {
      // Register before starting the bond so the state broadcast cannot arrive before anyone is
      // listening.
      it.register()
      if (!this@createBond.createBond()) throw BleError(CREATE_BOND_FAILED)
      // A timeout throws TimeoutCancellationException, not BleError. `use` unregisters the
      // receiver on every exit path.
      withTimeout(timeoutMs) {
        await()
      }.also {
        // Any final state other than bonded counts as a failure, and the broadcast result is
        // attached to the error.
        if (it.newState != BOND_BONDED) throw BleError(CREATE_BOND_FAILED, bondResult = it)
      }
    }
  }
}

/**
 * Initiate the bond-removing process to this device.
 * @param timeoutMs timeout for the bonding process, in milliseconds
 * @param context android Context
 * @throws [BleError] if fails to remove bonding or if the bonding result is not successful.
 */
@Throws(BleError::class)
public suspend fun BluetoothDevice.removeBond(timeoutMs: Long, context: Context) {
  with(CompletableDeferred<BondResult>()) {
    BondingReceiver(this, context, this@removeBond.address).use {
      it.register()
      if (!this@removeBond.removeBondUsingReflection()) throw BleError(REMOVE_BOND_FAILED)
      withTimeout(timeoutMs) {
        await()
      }.also {
        if (it.newState != BOND_NONE) throw BleError(REMOVE_BOND_FAILED, bondResult = it)
      }
    }
  }
}

/**
 * removeBond is looked up by name at runtime. A missing method, a denied lookup or a throwing call
 * yields false.
 */
public fun BluetoothDevice.removeBondUsingReflection(): Boolean {
  return try {
    val m = BluetoothDevice::class.java.getMethod("removeBond")
    m.invoke(this) as Boolean
  } catch (e: NoSuchMethodException) {
    false
  } catch (e: SecurityException) {
    false
  } catch (e: InvocationTargetException) {
    false
  }
}
