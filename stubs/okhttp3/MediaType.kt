// Stand-in for OkHttp's MediaType: a parsed Content-Type value ("type/subtype; charset=...").
package okhttp3

import java.nio.charset.Charset

class MediaType private constructor(
  private val mediaType: String,
  @get:JvmName("type") val type: String,
  @get:JvmName("subtype") val subtype: String,
  private val charsetName: String?
) {
  /** The charset parameter, or [defaultValue] when there is none or it is unknown. */
  @JvmOverloads
  fun charset(defaultValue: Charset? = null): Charset? =
    try {
      charsetName?.let { Charset.forName(it) } ?: defaultValue
    } catch (e: IllegalArgumentException) {
      defaultValue
    }

  override fun equals(other: Any?): Boolean = other is MediaType && other.mediaType == mediaType
  override fun hashCode(): Int = mediaType.hashCode()
  override fun toString(): String = mediaType

  companion object {
    private val TOKEN = "[-!#$%&'*+.^_`{|}~a-zA-Z0-9]+"
    private val TYPE_SUBTYPE = Regex("($TOKEN)/($TOKEN)")
    private val PARAMETER = Regex(";\\s*(?:($TOKEN)=(?:($TOKEN)|\"([^\"]*)\"))?")

    /** Parses "type/subtype; name=value"; throws IllegalArgumentException when malformed. */
    @JvmStatic
    @JvmName("get")
    fun String.toMediaType(): MediaType {
      val typeSubtype = TYPE_SUBTYPE.find(this)?.takeIf { it.range.first == 0 }
        ?: throw IllegalArgumentException("No subtype found for: \"$this\"")
      var charset: String? = null
      var index = typeSubtype.range.last + 1
      while (index < length) {
        val parameter = PARAMETER.find(this, index)?.takeIf { it.range.first == index }
          ?: throw IllegalArgumentException(
            "Parameter is not formatted correctly: \"${substring(index)}\" for: \"$this\""
          )
        index = parameter.range.last + 1
        val name = parameter.groups[1]?.value ?: continue
        if (name.equals("charset", ignoreCase = true)) {
          // A single-quoted value such as charset='utf-8' keeps its quotes here, so charset()
          // finds no such charset and gives the default. OkHttp strips the quotes first.
          val value = parameter.groups[2]?.value ?: parameter.groups[3]!!.value
          require(charset == null || value.equals(charset, ignoreCase = true)) {
            "Multiple charsets defined: \"$charset\" and: \"$value\" for: \"$this\""
          }
          charset = value
        }
      }
      val (type, subtype) = typeSubtype.destructured
      return MediaType(this, type.lowercase(), subtype.lowercase(), charset)
    }

    /** Like [toMediaType], but null when malformed. */
    @JvmStatic
    @JvmName("parse")
    fun String.toMediaTypeOrNull(): MediaType? =
      try {
        toMediaType()
      } catch (e: IllegalArgumentException) {
        null
      }
  }
}
