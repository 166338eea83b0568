/*
 * Models a Wire proto2 message that declares no fields, so an instance holds only the
 * unknown-field bytes kept from decoding. The companion ADAPTER reads every tag into those bytes
 * and writes them back verbatim, so data from a newer schema survives a decode and re-encode.
 * equals, hashCode and copy look only at those bytes. Builder and newBuilder pass the same bytes
 * back and forth, and CREATOR parcels instances on Android through ADAPTER.
 */
package com.squareup.comms.protos.common

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class PostTransactionAction(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PostTransactionAction, PostTransactionAction.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostTransactionAction) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field from the Wire base class, where 0 means not yet computed; if the
    // bytes happen to hash to 0, the value is simply recomputed on each call and comes out the
    // same.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no declared fields the list stays empty, so the result is always
    // PostTransactionAction{} and the unknown bytes are never shown.
    return result.joinToString(prefix = "PostTransactionAction{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): PostTransactionAction = PostTransactionAction(unknownFields)

  class Builder : Message.Builder<PostTransactionAction, Builder>() {
    override fun build(): PostTransactionAction = PostTransactionAction(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PostTransactionAction> = object : ProtoAdapter<PostTransactionAction>(
      FieldEncoding.LENGTH_DELIMITED,
      PostTransactionAction::class,
      "type.googleapis.com/squareup.comms.PostTransactionAction",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: PostTransactionAction): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: PostTransactionAction) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PostTransactionAction {
        // Every tag goes to readUnknownField, so no field read here is dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return PostTransactionAction(
          unknownFields = unknownFields
        )
      }

      // Redacting clears the unknown bytes, leaving an instance equal to PostTransactionAction().
      override fun redact(value: PostTransactionAction): PostTransactionAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PostTransactionAction> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
