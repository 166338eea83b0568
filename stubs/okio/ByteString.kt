// Stand-in for okio's ByteString: an immutable run of bytes with hex, Base64 and UTF-8 views, written from this project's callers.
package okio

import java.io.Serializable
import java.util.Base64

class ByteString internal constructor(internal val data: ByteArray) : Serializable, Comparable<ByteString> {
  @Transient private var hash = 0

  @get:JvmName("size")
  val size: Int
    get() = data.size

  @JvmName("getByte")
  operator fun get(index: Int): Byte = data[index]

  fun toByteArray(): ByteArray = data.copyOf()

  fun utf8(): String = String(data, Charsets.UTF_8)

  fun hex(): String {
    val out = CharArray(data.size * 2)
    for ((i, b) in data.withIndex()) {
      out[2 * i] = HEX[(b.toInt() shr 4) and 0xf]
      out[2 * i + 1] = HEX[b.toInt() and 0xf]
    }
    return String(out)
  }

  fun base64(): String = Base64.getEncoder().encodeToString(data)

  fun base64Url(): String = Base64.getUrlEncoder().encodeToString(data)

  fun substring(beginIndex: Int = 0, endIndex: Int = size): ByteString =
    if (beginIndex == 0 && endIndex == size) this else ByteString(data.copyOfRange(beginIndex, endIndex))

  override fun equals(other: Any?): Boolean =
    other === this || (other is ByteString && data.contentEquals(other.data))

  override fun hashCode(): Int {
    if (hash == 0) hash = data.contentHashCode()
    return hash
  }

  override fun compareTo(other: ByteString): Int {
    for (i in 0 until minOf(size, other.size)) {
      val c = (data[i].toInt() and 0xff) - (other.data[i].toInt() and 0xff)
      if (c != 0) return c
    }
    return size - other.size
  }

  /**
   * The bytes are always shown as hex here. okio shows [text=...] when the bytes are readable
   * UTF-8, and shortens long values.
   */
  override fun toString(): String = if (data.isEmpty()) "[size=0]" else "[hex=${hex()}]"

  companion object {
    private const val serialVersionUID = 1L
    private val HEX = "0123456789abcdef".toCharArray()

    @JvmField val EMPTY = ByteString(ByteArray(0))

    @JvmStatic fun of(vararg data: Byte): ByteString = ByteString(data.copyOf())

    @JvmStatic
    @JvmName("of")
    fun ByteArray.toByteString(offset: Int = 0, byteCount: Int = size): ByteString =
      ByteString(copyOfRange(offset, offset + byteCount))

    @JvmStatic
    @JvmName("encodeUtf8")
    fun String.encodeUtf8(): ByteString = ByteString(toByteArray(Charsets.UTF_8))

    @JvmStatic
    @JvmName("decodeHex")
    fun String.decodeHex(): ByteString {
      require(length % 2 == 0) { "Unexpected hex string: $this" }
      // A character that is not a hex digit makes Character.digit give -1, which yields a wrong
      // byte here. okio throws IllegalArgumentException instead.
      return ByteString(ByteArray(length / 2) { i ->
        ((Character.digit(this[2 * i], 16) shl 4) + Character.digit(this[2 * i + 1], 16)).toByte()
      })
    }

    /** Decodes standard or URL-safe Base64, padded or not; returns null when this is not Base64. */
    @JvmStatic
    @JvmName("decodeBase64")
    fun String.decodeBase64(): ByteString? {
      val cleaned = trim().replace("\n", "").replace("\r", "").trimEnd('=')
        .replace('-', '+').replace('_', '/')
      return try {
        ByteString(Base64.getDecoder().decode(cleaned + "=".repeat((4 - cleaned.length % 4) % 4)))
      } catch (e: IllegalArgumentException) {
        null
      }
    }
  }
}
