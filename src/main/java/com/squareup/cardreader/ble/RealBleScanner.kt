/*
 * Runs a BLE scan for pairable readers and streams what it finds through a PublishSubject. results
 * is non-null exactly while a search runs, and every method checks it. startSearch checks
 * Bluetooth support, state and permission, starts the system scan, and schedules the timeout
 * Runnable, which calls stopSearch. Scan callbacks are posted to the main thread, and found
 * deduplicates them by address while keeping the order they arrived in. stopSearch cancels the
 * timeout, stops the system scan and completes the subject.
 */
package com.squareup.cardreader.ble

import com.squareup.btscan.BleScanResult
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevice
import com.squareup.btscan.DiscoveredDevices
import com.squareup.cardreader.BluetoothUtils
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One search at a time for readers looking to pair, through the platform's scan, until it is
 * stopped or times out. Each reader found is listed once, in the order found; every change sends
 * the whole list.
 */
class RealBleScanner(
  private val bluetoothUtils: BluetoothUtils,
  private val mainThread: MainThread,
  private val systemBleScanner: SystemBleScanner,
  private val bleScanFilter: BleScanFilter,
  private val threadEnforcer: ThreadEnforcer
) : BleScanner {
  private var results: PublishSubject<DiscoveredDevices>? = null
  private val found = LinkedHashMap<String, DiscoveredDevice>()
  private val timeout = Runnable { stopSearch() }

  override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveredDevices>> {
    threadEnforcer.confine()
    // A second start while a search runs fails instead of restarting the timer.
    if (results != null) return BtOperationResult.Failed.AlreadyRunning
    if (!bluetoothUtils.supportsBle()) return BtOperationResult.Failed.BtNotSupported
    if (!bluetoothUtils.isEnabled()) return BtOperationResult.Failed.BtDisabled
    if (!bluetoothUtils.hasPermission()) return BtOperationResult.Failed.BtPermissionNotGranted
    val subject = PublishSubject.create<DiscoveredDevices>()
    results = subject
    // found is cleared for each search, so a reader seen in an earlier search is reported again.
    found.clear()
    if (!systemBleScanner.startScan()) {
      // results is cleared again so that a failed start leaves no search running; the new subject
      // is dropped without being returned.
      results = null
      return BtOperationResult.Failed.BtDisabled
    }
    mainThread.executeDelayed(timeout, timeoutMillis.toLong())
    return BtOperationResult.Success(subject)
  }

  override fun stopSearch() {
    threadEnforcer.confine()
    // The timeout is cancelled before the null check, so even a stop with no search running
    // removes any pending timeout.
    mainThread.cancel(timeout)
    val subject = results ?: return
    // results is cleared before the subject completes, so scan results that arrive afterwards are
    // dropped by the null checks in the callbacks.
    results = null
    systemBleScanner.stopScan()
    subject.onComplete()
  }

  override fun onScanResult(result: BleScanResult) = mainThread.execute {
    val subject = results ?: return@execute
    val device = result.device
    // If the same address advertises twice in one search, the first advertisement produces one
    // onNext and the second is dropped here.
    if (!bleScanFilter.isPairableReader(result) || device.address in found) return@execute
    found[device.address] = DiscoveredDevice(device.address, device.name!!, device.type)
    subject.onNext(DiscoveredDevices(found.values.toList()))
  }

  override fun onScanFailed(errorCode: Int) = mainThread.execute {
    val subject = results ?: return@execute
    // On a failure, subscribers first get the list so far, flagged as an error, and then the
    // completion from stopSearch.
    subject.onNext(DiscoveredDevices(found.values.toList(), error = true))
    stopSearch()
  }
}
