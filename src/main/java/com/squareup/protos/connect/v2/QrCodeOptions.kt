/*
 * Holds four optional strings for a QR code display as an immutable proto2 message, and converts
 * it to and from protobuf bytes and Android parcels. Values come in through the constructor, the
 * Builder or ADAPTER.decode. ADAPTER.encode writes them back under tags 1 to 4, followed by any
 * unknown fields kept from decoding. newBuilder and copy carry unknownFields along, so a decoded
 * message can be re-encoded without losing tags this class does not know.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import okio.ByteString

class QrCodeOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val body: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val barcode_contents: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val complete_text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<QrCodeOptions, QrCodeOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so building the result unchanged gives a
   * message equal to this one.
   */
  override fun newBuilder() = Builder().also {
    it.title = title
    it.body = body
    it.barcode_contents = barcode_contents
    it.complete_text = complete_text
    it.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QrCodeOptions) return false
    // Unknown fields count toward equality, so two messages with the same four strings differ if
    // only one was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (body != other.body) return false
    if (barcode_contents != other.barcode_contents) return false
    if (complete_text != other.complete_text) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in an inherited field, and zero means not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 and each step multiplies by 37; with only title set, the result is
      // (u*37 + title.hashCode())*37*37*37, where u is unknownFields.hashCode().
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (body?.hashCode() ?: 0)
      result = result * 37 + (barcode_contents?.hashCode() ?: 0)
      result = result * 37 + (complete_text?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with just body set prints as
    // QrCodeOptions{body=...} and an empty one prints as QrCodeOptions{}.
    if (title != null) result += """title=${Internal.sanitize(title)}"""
    if (body != null) result += """body=${Internal.sanitize(body)}"""
    if (barcode_contents != null) result += """barcode_contents=${Internal.sanitize(barcode_contents)}"""
    if (complete_text != null) result += """complete_text=${Internal.sanitize(complete_text)}"""
    return result.joinToString(prefix = "QrCodeOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so naming one argument changes only that field
   * and keeps the unknown bytes.
   */
  fun copy(
    title: String? = this.title,
    body: String? = this.body,
    barcode_contents: String? = this.barcode_contents,
    complete_text: String? = this.complete_text,
    unknownFields: ByteString = this.unknownFields,
  ): QrCodeOptions = QrCodeOptions(title, body, barcode_contents, complete_text, unknownFields)

  class Builder : Message.Builder<QrCodeOptions, Builder>() {
    @JvmField
    var title: String? = null

    @JvmField
    var body: String? = null

    @JvmField
    var barcode_contents: String? = null

    @JvmField
    var complete_text: String? = null

    fun title(title: String?): Builder {
      this.title = title
      return this
    }

    fun body(body: String?): Builder {
      this.body = body
      return this
    }

    fun barcode_contents(barcode_contents: String?): Builder {
      this.barcode_contents = barcode_contents
      return this
    }

    fun complete_text(complete_text: String?): Builder {
      this.complete_text = complete_text
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those that
    // newBuilder copies in.
    override fun build() =
        QrCodeOptions (
      title = title,
      body = body,
      barcode_contents = barcode_contents,
      complete_text = complete_text,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    @Suppress("DEPRECATION")
    val ADAPTER: ProtoAdapter<QrCodeOptions> = object : ProtoAdapter<QrCodeOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      QrCodeOptions::class, 
      "type.googleapis.com/squareup.connect.v2.QrCodeOptions",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: QrCodeOptions): Int {
        // Must agree with encode: the unknown bytes plus, for each non-null string, its tag,
        // length prefix and UTF-8 bytes; a null field adds 0.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.body)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.barcode_contents)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.complete_text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: QrCodeOptions) {
        // Null fields are not written; known fields go out in tag order and the unknown bytes go
        // last, so decoded extras survive a round trip, though their position may change.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.body)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.barcode_contents)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.complete_text)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): QrCodeOptions {
        var title: String? = null
        var body: String? = null
        var barcode_contents: String? = null
        var complete_text: String? = null
        // forEachTag visits each tag in the input and returns the bytes that readUnknownField
        // collected; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> body = ProtoAdapter.STRING.decode(reader)
            3 -> barcode_contents = ProtoAdapter.STRING.decode(reader)
            4 -> complete_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QrCodeOptions(
          title = title,
          body = body,
          barcode_contents = barcode_contents,
          complete_text = complete_text,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction here, so redact drops only the unknown bytes and keeps
      // all four strings.
      override fun redact(value: QrCodeOptions): QrCodeOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel form is built from ADAPTER, so a parcelled message keeps the same fields and
     * unknown bytes as its protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<QrCodeOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
