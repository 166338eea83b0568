/*
 * Builds the BLE scanner as GlobalBleModule wires it, over the platform LE scanner under
 * Robolectric's shadow. BluetoothUtils is stubbed so that BLE is supported and permitted, and
 * enabled only while the `enabled` field is true. Scan results are queued on the shadow scanner
 * before a search starts. The tests then check which devices are listed, that a second start is
 * refused, that stopping completes the results and unregisters the callback, and that no search
 * starts while Bluetooth is off.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevices
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.NoOpBluetoothUtils
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import io.reactivex.Observable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/** The legacy stack's search for readers to pair, through the platform's scan, as GlobalBleModule makes it. */
@RunWith(RobolectricTestRunner::class)
class RealBleScannerTest {
  /**
   * Read on every isEnabled call, so a test can switch Bluetooth off before starting a search.
   */
  private var enabled = true
  private val utils = object : BluetoothUtils by NoOpBluetoothUtils() {
    override fun supportsBle() = true
    override fun isEnabled() = enabled
    override fun hasPermission() = true
  }
  private val leScanner = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }.bluetoothLeScanner
  private val module = GlobalBleModule()
  private val filter = module.provideBleScanFilter()
  /**
   * This is lateinit because the system scanner takes a provider for this scanner, which only
   * exists after init. The provider reads it lazily.
   */
  private lateinit var scanner: BleScanner
  private val system = GlobalBleModule.Prod().provideSystemBleScanner(utils, { leScanner }, { scanner }, filter)

  init {
    scanner = module.provideBleScanner(utils, AndroidMainThread.create(), system, filter, AndroidMainThreadEnforcer)
  }

  @Test fun readersLookingToPairAreListedOnceUntilTheSearchEnds() {
    // The platform hands these to the scan as it starts.
    scan("00:11:22:33:44:55", "Square Reader", lookingToPair = true, rssi = -50)
    // The same address again with a weaker signal; the expected result lists it once.
    scan("00:11:22:33:44:55", "Square Reader", lookingToPair = true, rssi = -60)
    // This device is not looking to pair, so it is left out of the results.
    scan("66:77:88:99:AA:BB", "Paired Reader", lookingToPair = false)
    @Suppress("UNCHECKED_CAST")
    val found = (scanner.startSearch(10_000) as BtOperationResult.Success<Observable<DiscoveredDevices>>).results.test()
    assertEquals(BtOperationResult.Failed.AlreadyRunning, scanner.startSearch(10_000))
    // Idling the main looper delivers the queued results before the search is stopped.
    shadowOf(Looper.getMainLooper()).idle()
    scanner.stopSearch()

    assertEquals(listOf(listOf("00:11:22:33:44:55")), found.values().map { it.discoveredDevices.map { d -> d.address } })
    found.assertComplete()
    // After stopping, the platform scanner holds no callbacks.
    assertEquals(emptySet<Any>(), shadowOf(leScanner).scanCallbacks)
  }

  @Test fun noSearchWhileBluetoothIsOff() {
    enabled = false
    assertEquals(BtOperationResult.Failed.BtDisabled, scanner.startSearch(10_000))
  }

  private fun scan(address: String, name: String, lookingToPair: Boolean, rssi: Int = -50) {
    val device = ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
    // The reader service's UUID (type 0x07, little-endian), then manufacturer data (type 0xFF) under
    // Square's id 33406 (0x827E), its first byte 1 to pair.
    val uuid = R12GattPublic.UUID_LCR_SERVICE
    // The UUID as 16 bytes: the least significant half first, each half little-endian, which
    // together makes the whole UUID little-endian.
    val uuidBytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
      .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
    // The length 17 counts the type byte plus 16 UUID bytes. The length 4 counts the type byte,
    // the id bytes 0x7E 0x82 (0x827E read little-endian) and the flag byte, which is 1 when the
    // reader is looking to pair.
    val record = ScanRecord.parseFromBytes(
      byteArrayOf(17, 0x07) + uuidBytes + byteArrayOf(4, 0xFF.toByte(), 0x7E, 0x82.toByte(), if (lookingToPair) 1 else 0)
    )
    shadowOf(leScanner).addScanResult(ScanResult(device, record, rssi, 0))
  }
}
