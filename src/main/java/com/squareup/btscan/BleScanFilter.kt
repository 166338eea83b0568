package com.squareup.btscan

import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import android.util.SparseArray
import com.squareup.cardreader.ble.R12GattPublic
import javax.inject.Inject

/** Asserts that a compatible square device matches a scan. */
class BleScanFilter @Inject constructor() {

  companion object {
    private const val SCAN_RECORD_TYPE_UUID = 0x06
    private val SCAN_RECORD_TYPE_UUID_BYTES =
        byteArrayOf(0x7c, 0xee.toByte(), 0x8f.toByte(), 0x75, 0xd8.toByte(), 0xbe.toByte(), 0x17, 0xb1.toByte(), 0x7c, 0x4b, 0x15, 0x08, 0x61, 0xee.toByte(), 0x81.toByte(), 0x15)
  }

  /** Returns true if the given device reports a name. */
  fun isCompatibleDevice(bleScanResult: BleScanResult): Boolean {
    return bleScanResult.device.name != null
  }

  fun createScanFiltersForSquarePos(): List<ScanFilter> {
    val r12Filter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(R12GattPublic.UUID_LCR_SERVICE))
            .build()
    return listOf(r12Filter)
  }

  /** Returns true if the scan record indicates that this is a supported reader. */
  fun isCompatibleDevice(scanRecord: ByteArray): Boolean {
    val advertisements = parseScanRecord(scanRecord)
    val uuids = advertisements[SCAN_RECORD_TYPE_UUID]
    // A record without this type gives null, and null never equals the expected bytes.
    return SCAN_RECORD_TYPE_UUID_BYTES.contentEquals(uuids)
  }

  /** Decodes the advertisement type configurations located in the given data. */
  private fun parseScanRecord(scanRecord: ByteArray): SparseArray<ByteArray?> {
    val result: SparseArray<ByteArray?> = SparseArray()
    var index = 0
    do {
      if (index >= scanRecord.size) {
        break
      }
      // The length byte is read unsigned, so 0x80 means 128, not -128. It counts the type byte
      // plus the data bytes.
      val recordLength = scanRecord[index++].toInt() and 0xFF
      // Zero value indicates we are done processing the adv data.
      if (recordLength == 0) break
      // A record that runs past the end of the data also ends the parsing.
      if (recordLength > scanRecord.size - index) break
      val recordType = scanRecord[index]
      // A zero record type also ends the parsing.
      if (recordType.toInt() == 0) break
      val end = index + recordLength
      // The data skips the type byte. With index 2 and length 3, the type is at 2 and the data is
      // bytes 3 and 4.
      val recordData = scanRecord.copyOfRange(index + 1, end)
      // A later record of the same type replaces an earlier one.
      result.put(recordType.toInt(), recordData)
      // The index is already past the length byte, so adding the length lands on the next record's
      // length byte.
      index += recordLength
    } while (true)
    return result
  }
}
