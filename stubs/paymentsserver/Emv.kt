// Stand-in payments server: reads the EMV tags a card reader sends and writes the issuer's answer.
package paymentsserver

/** BER-TLV items, as a map from tag (one or two bytes, e.g. 0x9F02) to value. */
internal object Emv {
  fun parse(data: ByteArray): Map<Int, ByteArray> {
    val items = LinkedHashMap<Int, ByteArray>()
    var i = 0
    while (i < data.size) {
      var tag = data[i++].toInt() and 0xFF
      if (tag and 0x1F == 0x1F && i < data.size) tag = tag shl 8 or (data[i++].toInt() and 0xFF)
      if (i >= data.size) break
      var length = data[i++].toInt() and 0xFF
      if (length == 0x81 && i < data.size) length = data[i++].toInt() and 0xFF
      if (i + length > data.size) break
      items[tag] = data.copyOfRange(i, i + length)
      i += length
    }
    return items
  }

  fun item(tag: Int, value: ByteArray): ByteArray {
    val tagBytes = if (tag > 0xFF) byteArrayOf((tag shr 8).toByte(), tag.toByte()) else byteArrayOf(tag.toByte())
    return tagBytes + byteArrayOf(value.size.toByte()) + value
  }

  /** A BCD number, e.g. the amount 00 00 00 00 12 34 is 1234. */
  fun bcd(value: ByteArray): Long = value.fold(0L) { n, b ->
    n * 100 + ((b.toInt() shr 4) and 0x0F) * 10 + (b.toInt() and 0x0F)
  }

  fun hex(value: ByteArray): String = value.joinToString("") { "%02X".format(it) }

  const val AMOUNT_AUTHORIZED = 0x9F02
  const val CURRENCY_CODE = 0x5F2A
  const val APPLICATION_ID = 0x4F
  const val PAN = 0x5A
  const val EXPIRATION_DATE = 0x5F24
  const val CRYPTOGRAM_INFORMATION = 0x9F27
  const val AUTHORIZATION_RESPONSE_CODE = 0x8A

  /** Cryptogram information: the card asks for online authorization (ARQC). */
  const val ARQC = 0x80
  /** Cryptogram information: the card approved (TC). */
  const val TC = 0x40
}
