package com.squareup.btscan

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import shadow.timber.log.Timber

/**
 * Looks for nearby bluetooth LE reader devices.
 */
@SingleIn(AppScope::class) class RealBleScanner @Inject constructor(
    private val mainThread: MainThread,
    private val bluetoothUtils: BluetoothUtils,
    private val bleScanFilter: BleScanFilter,
    private val bluetoothLeScanner: Provider<BluetoothLeScanner>,
    @Main private val threadEnforcer: ThreadEnforcer
) : BleScanner {

  /**
   * isSearching depends on this; stopSearch clears it, so a second startSearch returns
   * AlreadyRunning until then.
   */
  private var activeScan: Scan? = null

  // The same instance is scheduled and cancelled so that cancelling removes the pending timeout.
  private val timeoutRunnable = Runnable { onTimeout() }

  private val isSearching: Boolean get() = activeScan != null

  /**
   * Requests a one time scan for ble readers.
   *
   * Will timeout if we have not requested to stop before the [timeoutMillis].
   *
   * @param timeoutMillis: stop discovery and stop checking the support after this many milliseconds.
   */
  override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveredDevices>> {
    // Scan state is read and written only on the main thread; confine enforces this.
    threadEnforcer.confine()
    if (isSearching) {
      return BtOperationResult.Failed.AlreadyRunning
    }

    if (!bluetoothUtils.supportsBle()) return BtOperationResult.Failed.BtNotSupported
    if (!bluetoothUtils.isEnabled()) return BtOperationResult.Failed.BtDisabled
    if (!bluetoothUtils.hasPermission()) return BtOperationResult.Failed.BtPermissionNotGranted

    Timber.tag("RealBleScanner").d("Starting to scan for ble devices.")

    // Scheduled before the scan starts. stopSearch cancels this same runnable, so an early stop
    // leaves no pending timeout.
    mainThread.executeDelayed(
        timeoutRunnable,
        timeoutMillis.toLong()
    )

    return Scan().also { activeScan = it }.start()
  }

  private fun onTimeout() {
    Timber.tag("RealBleScanner").d("Scan timed out")
    stopSearch()
  }

  /**
   * Stops a previously started search for compatible readers.
   */
  override fun stopSearch() {
    threadEnforcer.confine()
    // Cancelled even when no scan is active, so no stale timeout can fire later.
    mainThread.cancel(timeoutRunnable)

    val scan = activeScan
    if (scan == null) {
      Timber.tag("RealBleScanner").d("stopSearch: already stopped!")
      return
    }

    // Cleared before stopping, so results arriving during or after stop fail the isSearching check
    // and are dropped.
    activeScan = null

    scan.stop()
  }

  inner class Scan : ScanCallback() {
    private var error: Boolean = false
    /**
     * Keyed by address, so a reader that advertises repeatedly is listed once.
     */
    private val cardreaders = mutableMapOf<String, DiscoveredDevice>()
    /**
     * Each emission carries every reader found so far. Subscribers get only emissions made after
     * they subscribe.
     */
    private val bleResults = PublishSubject.create<DiscoveredDevices>()

    fun start(): BtOperationResult<Observable<DiscoveredDevices>> {
      threadEnforcer.confine()

      val scanner = bluetoothLeScanner.get()
      if (scanner == null) {
        mainThread.cancel(timeoutRunnable)
        activeScan = null
        return BtOperationResult.Failed.BtDisabled
      }

      scanner.startScan(
          bleScanFilter.createScanFiltersForSquarePos(),
          ScanSettings.Builder()
              .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
              .build(),
          this
      )

      return BtOperationResult.Success(bleResults)
    }

    fun stop() {
      threadEnforcer.confine()
      Timber.tag("RealBleScanner").d("Stopping scanning of ble devices.")
      bluetoothLeScanner.get()?.stopScan(this)

      // Completion ends the stream; a new search creates a new Scan and subject.
      bleResults.onComplete()
    }

    override fun onScanFailed(errorCode: Int) {
      Timber.tag("RealBleScanner").d("Failed to ble scan: %d", errorCode)
      // The callback may arrive off the main thread, so state changes are posted there. The error
      // list is emitted before stopSearch completes the stream.
      mainThread.execute {
        error = true
        emitResults()
        stopSearch()
      }
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
      // Batched results take the same path as single results.
      results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
      val bleScanResult = result.buildBleScanResult()

      if (!isSearching) return

      mainThread.execute {
        if (!bleScanFilter.isCompatibleDevice(bleScanResult)) return@execute
        if (!bleScanResult.lookingToPair) return@execute
        if (cardreaders.containsKey(bleScanResult.device.address)) {
          return@execute
        }

        cardreaders[bleScanResult.device.address] = DiscoveredDevice(
            bleScanResult.device.address,
            bleScanResult.device.name!!,
            bleScanResult.device.type
        )

        emitResults()
      }
    }

    private fun emitResults() {
      threadEnforcer.confine()
      bleResults.onNext(
          DiscoveredDevices(
              cardreaders.values.toList(),
              error
          )
      )
    }
  }
}

private const val MANUFACTURER_DATA_KEY = 33406
/**
 * A missing scan record, or no data under MANUFACTURER_DATA_KEY, gives lookingToPair = false.
 */
private fun ScanResult.buildBleScanResult(): BleScanResult {
  return BleScanResult(
      device,
      // If this is not what we are looking for, we will ignore it. It could be anything else:
      // an emv reader, smart watch, or even an iot device.

      // Square readers put the number 0x01 (1) as their first byte in their manufacturing data.
      (scanRecord?.getManufacturerSpecificData(MANUFACTURER_DATA_KEY)?.get(0)?.toInt() == 1)
  )
}
