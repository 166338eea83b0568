/*
 * Runs a time-limited classic Bluetooth discovery. startSearch checks preconditions, starts
 * discovery, schedules a timeout, and returns a stream built from broadcast intents. That stream
 * keeps found-device events whose name and address pass the optional prefix filters, drops
 * repeats, and emits the growing list of devices. stopSearch, whether called directly or by the
 * timeout, cancels the timeout and discovery and signals stopSearchRelay, which completes every
 * stream handed out. Both entry points call threadEnforcer.confine before touching the shared
 * isSearching flag.
 */
package com.squareup.btscan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.ACTION_FOUND
import android.bluetooth.BluetoothDevice.EXTRA_DEVICE
import android.os.Parcelable
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BtOperationResult.Failed.AlreadyRunning
import com.squareup.btscan.BtOperationResult.Failed.BtDisabled
import com.squareup.btscan.BtOperationResult.Failed.BtNotSupported
import com.squareup.btscan.BtOperationResult.Failed.BtPermissionNotGranted
import com.squareup.btscan.BtOperationResult.Success
import com.squareup.btscan.FilterPattern.PrefixPattern
import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.BtScanAnalytics
import com.squareup.logging.BtScanAnalytics.ScanType
import com.squareup.logging.BtScanAnalytics.StartFailureReason
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Provider
import shadow.timber.log.Timber

@SingleIn(AppScope::class)
internal class RealBtClassicScanner @Inject constructor(
  private val bluetoothUtils: BluetoothUtils,
  private val bluetoothAdapterProvider: Provider<BluetoothAdapter>,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val mainThread: MainThread,
  private val bluetoothEventsStream: BluetoothEventsStream,
  private val btScanAnalytics: BtScanAnalytics
) : BtClassicScanner {

  /**
   * Each emission ends every stream returned by startSearch through takeUntil.
   */
  private val stopSearchRelay = PublishRelay.create<StopSearch>()

  private var isSearching = false

  // Stops the running search once the timeout elapses.
  private val onTimeout = Runnable { stopSearch() }

  override fun startSearch(
    timeoutMillis: Int,
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): BtOperationResult<Observable<DiscoveredDevices>> {
    threadEnforcer.confine()

    // Checks run in a fixed order (already running, unsupported, disabled, no permission), and
    // only the first failing one is logged and returned.
    if (isSearching) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic, StartFailureReason.AlreadyRunning
      )
      return AlreadyRunning
    }

    if (!bluetoothUtils.supportsBluetooth()) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic, StartFailureReason.BtNotSupported
      )
      return BtNotSupported
    }
    if (!bluetoothUtils.isEnabled()) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic, StartFailureReason.BtDisabled
      )
      return BtDisabled
    }
    if (!bluetoothUtils.hasPermission()) {
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic, StartFailureReason.NoPermission
      )
      return BtPermissionNotGranted
    }

    // Set before startDiscovery and cleared again if it fails, so a failed start leaves the
    // scanner idle for the next attempt.
    isSearching = true

    // Check the result of start discovery before notifying analytics.
    if (!bluetoothAdapterProvider.get()
            .startDiscovery()) {
      isSearching = false
      // A false result from startDiscovery is reported as disabled Bluetooth.
      btScanAnalytics.logScanStartFailed(
          ScanType.Classic, StartFailureReason.BtDisabled
      )
      return BtDisabled
    }
    btScanAnalytics.logScanStarted(ScanType.Classic)

    // Posts onTimeout to call stopSearch after the timeout; stopSearch cancels it, so an early
    // manual stop does not cause a second stop later.
    mainThread.executeDelayed(onTimeout, timeoutMillis.toLong())

    return Success(
        bluetoothDevices(deviceNameFilterPattern, deviceAddressFilterPattern)
    )
  }

  override fun stopSearch() {
    threadEnforcer.confine()
    // Nothing here checks isSearching, so calling this while idle still cancels discovery, signals
    // the relay and logs a stop.
    mainThread.cancel(onTimeout)
    isSearching = false
    bluetoothAdapterProvider.get()
        .cancelDiscovery()

    stopSearchRelay.accept(StopSearch)
    btScanAnalytics.logScanStopped(ScanType.Classic)
  }

  private fun bluetoothDevices(
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): Observable<DiscoveredDevices> {
    // Name and address checks happen inside mapNotNull. Rejected devices yield null and are logged
    // as unsupported, with missing values sent as empty strings.
    return bluetoothEventsStream.events()
        .takeUntil(stopSearchRelay)
        .filter { intent -> ACTION_FOUND == intent.action }
        .mapNotNull { intent ->
          val device = intent.getParcelableExtra<Parcelable>(EXTRA_DEVICE) as? BluetoothDevice

          if (device == null) {
            Timber.tag("RealBtClassicScanner").d("Null bluetooth device")
            return@mapNotNull null
          }

          if (!device.isAllowed(
                  deviceNameFilterPattern, deviceAddressFilterPattern
              )
          ) {
            Timber.tag("RealBtClassicScanner").d(
                "Invalid bluetooth device - name: %s address: %s", device.name, device.address
            )
            btScanAnalytics.logFoundUnsupportedDevice(
                name = device.name.orEmpty(),
                address = device.address.orEmpty(),
                scanType = ScanType.Classic
            )
            return@mapNotNull null
          }

          Timber.tag("RealBtClassicScanner").d(
              "Discovered bluetooth device - name: %s address: %s", device.name, device.address
          )
          btScanAnalytics.logFoundDevice(
              device.name, device.address, ScanType.Classic
          )
          return@mapNotNull DiscoveredDevice(
              address = device.address, name = device.name, type = device.type
          )
        }
        .distinct()
        .accumulateDevices()
  }

  private fun BluetoothDevice.isAllowed(
    deviceNameFilterPattern: FilterPattern?,
    deviceAddressFilterPattern: FilterPattern?
  ): Boolean {
    // Blank or missing names and addresses are rejected before any pattern runs, so the matchers
    // never see null.
    if (name.isNullOrBlank()) {
      return false
    }
    if (address.isNullOrBlank()) {
      return false
    }
    deviceAddressFilterPattern?.apply {
      // With each alternative anchored by ^, find acts as a case-insensitive prefix test on the
      // address or name.
      if (!compile(deviceAddressFilterPattern).matcher(address)
              .find()
      ) {
        return false
      }
    }
    deviceNameFilterPattern?.apply {
      if (!compile(deviceNameFilterPattern).matcher(name)
              .find()
      ) {
        return false
      }
    }
    return true
  }

  /**
   * Quotes each prefix and joins them, so ["AB", "x.y"] becomes ^\QAB\E|^\Qx.y\E and dots match
   * literally. A new pattern is compiled on every call.
   */
  private fun compile(filter: FilterPattern) = when (filter) {
    is PrefixPattern -> Pattern.compile(
        filter.prefixes.map {
      Pattern.quote(it)
    }
            .joinToString(prefix = "^", separator = "|^"), Pattern.CASE_INSENSITIVE
    )
  }
}

/** Ends a search's stream of found devices. */
private object StopSearch
