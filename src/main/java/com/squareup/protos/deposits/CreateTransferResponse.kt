/*
 * A response message with an optional BalanceActivity and an optional nested StatusMessage that
 * holds a title and a description. Each class pairs immutable fields with a Builder, and a
 * companion ADAPTER does the proto2 binary encoding. encodedSize and encode walk the fields in tag
 * order and then append the unknown bytes. decode reads tags into locals and keeps the ones it
 * does not recognize, and redact returns a cleaned copy. The outer adapter hands tag 1 to
 * BalanceActivity.ADAPTER and tag 2 to StatusMessage.ADAPTER, so each nested message is sized,
 * written, read and redacted by its own adapter. CREATOR parcels both types through those same
 * adapters.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class CreateTransferResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.BalanceActivity#ADAPTER"
  )
  @JvmField
  val balance_activity: BalanceActivity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.CreateTransferResponse${'$'}StatusMessage#ADAPTER"
  )
  @JvmField
  val status_message: CreateTransferResponse.StatusMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateTransferResponse, CreateTransferResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the retained unknown bytes, so building the returned Builder without
   * changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_activity = balance_activity
    builder.status_message = status_message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality. Two responses with the same fields but different
   * unrecognized bytes from the wire compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTransferResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (balance_activity != other.balance_activity) return false
    if (status_message != other.status_message) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on every call. For unknown-byte hash u, activity hash a and a
   * null status, the result is (u * 37 + a) * 37 + 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (balance_activity?.hashCode() ?: 0)
      result = result * 37 + (status_message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a response with neither field prints as
   * CreateTransferResponse{}. Nested messages print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (balance_activity != null) result += """balance_activity=$balance_activity"""
    if (status_message != null) result += """status_message=$status_message"""
    return result.joinToString(prefix = "CreateTransferResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value. For example, copy(status_message = null) keeps
   * the activity and the unknown bytes and drops only the status.
   */
  fun copy(
    balance_activity: BalanceActivity? = this.balance_activity,
    status_message: CreateTransferResponse.StatusMessage? = this.status_message,
    unknownFields: ByteString = this.unknownFields
  ): CreateTransferResponse = CreateTransferResponse(balance_activity, status_message, unknownFields)

  /**
   * The mutable counterpart of the response. build() takes whatever is set, null included, and
   * attaches the unknown bytes gathered through addUnknownFields.
   */
  class Builder : Message.Builder<CreateTransferResponse, Builder>() {
    @JvmField
    var balance_activity: BalanceActivity? = null

    @JvmField
    var status_message: CreateTransferResponse.StatusMessage? = null

    fun balance_activity(balance_activity: BalanceActivity?): Builder {
      this.balance_activity = balance_activity
      return this
    }

    fun status_message(status_message: CreateTransferResponse.StatusMessage?): Builder {
      this.status_message = status_message
      return this
    }

    override fun build(): CreateTransferResponse = CreateTransferResponse(
        balance_activity = balance_activity,
        status_message = status_message,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * A nested message with an optional title and description. It follows the same builder,
   * equality, hashing and adapter pattern as the outer response, and its fields are read and
   * written by the outer adapter only under tag 2.
   */
  class StatusMessage(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<StatusMessage, StatusMessage.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.title = title
      builder.description = description
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StatusMessage) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (description?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize before they are joined, whereas the outer toString prints
     * nested messages as they are.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=${sanitize(title)}"""
      if (description != null) result += """description=${sanitize(description)}"""
      return result.joinToString(prefix = "StatusMessage{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String? = this.title,
      description: String? = this.description,
      unknownFields: ByteString = this.unknownFields
    ): StatusMessage = StatusMessage(title, description, unknownFields)

    class Builder : Message.Builder<StatusMessage, Builder>() {
      @JvmField
      var title: String? = null

      @JvmField
      var description: String? = null

      fun title(title: String?): Builder {
        this.title = title
        return this
      }

      fun description(description: String?): Builder {
        this.description = description
        return this
      }

      override fun build(): StatusMessage = StatusMessage(
          title = title,
          description = description,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<StatusMessage> = object : ProtoAdapter<StatusMessage>(
        FieldEncoding.LENGTH_DELIMITED,
        StatusMessage::class,
        "type.googleapis.com/squareup.deposits.service.CreateTransferResponse.StatusMessage",
        Syntax.PROTO_2,
        null
      ) {
        // This must agree byte for byte with encode, because the enclosing message takes the
        // length prefix for this value from it. A null string, sized with its tag, adds zero
        // bytes.
        override fun encodedSize(value: StatusMessage): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          return size
        }

        // Known fields are written in ascending tag order and the retained unknown bytes last.
        // This lets fields this class does not recognize survive a decode followed by a re-encode.
        override fun encode(writer: ProtoWriter, value: StatusMessage) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag walks the tags of this one message and returns the unknown bytes it gathered.
        // A tag seen twice overwrites the earlier value, and tags other than 1 and 2 are kept
        // through readUnknownField.
        override fun decode(reader: ProtoReader): StatusMessage {
          var title: String? = null
          var description: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return StatusMessage(
            title = title,
            description = description,
            unknownFields = unknownFields
          )
        }

        // Keeps the title and description and drops only the unknown bytes.
        override fun redact(value: StatusMessage): StatusMessage = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels the message through ADAPTER, so a parcel carries the same bytes that encode
       * writes.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<StatusMessage> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateTransferResponse> = object : ProtoAdapter<CreateTransferResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateTransferResponse::class,
      "type.googleapis.com/squareup.deposits.service.CreateTransferResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Nested values are sized by their own adapters. Because the size is taken with a tag, an
      // absent field counts as zero bytes, which keeps this total in step with encode.
      override fun encodedSize(value: CreateTransferResponse): Int {
        var size = value.unknownFields.size
        size += BalanceActivity.ADAPTER.encodedSizeWithTag(1, value.balance_activity)
        size += CreateTransferResponse.StatusMessage.ADAPTER.encodedSizeWithTag(2, value.status_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateTransferResponse) {
        BalanceActivity.ADAPTER.encodeWithTag(writer, 1, value.balance_activity)
        CreateTransferResponse.StatusMessage.ADAPTER.encodeWithTag(writer, 2, value.status_message)
        writer.writeBytes(value.unknownFields)
      }

      // Both fields start as null and stay null if their tag never appears, which is how an absent
      // optional field is represented after decoding.
      override fun decode(reader: ProtoReader): CreateTransferResponse {
        var balance_activity: BalanceActivity? = null
        var status_message: CreateTransferResponse.StatusMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance_activity = BalanceActivity.ADAPTER.decode(reader)
            2 -> status_message = CreateTransferResponse.StatusMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTransferResponse(
          balance_activity = balance_activity,
          status_message = status_message,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, and only when it is present. The
      // response's own unknown bytes are discarded.
      override fun redact(value: CreateTransferResponse): CreateTransferResponse = value.copy(
        balance_activity = value.balance_activity?.let(BalanceActivity.ADAPTER::redact),
        status_message = value.status_message?.let(CreateTransferResponse.StatusMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateTransferResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
