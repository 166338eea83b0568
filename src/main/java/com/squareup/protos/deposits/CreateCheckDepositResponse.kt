/*
 * Wraps one optional CheckDeposit as a Wire protocol-buffer message, with a proto2 ProtoAdapter
 * for binary encoding and a Parcelable creator for Android. ADAPTER.decode reads tag 1 into
 * check_deposit and keeps every other tag as raw unknownFields bytes. encode writes tag 1 and then
 * replays those bytes, so unrecognized fields survive a decode-encode round trip. Instances are
 * immutable. newBuilder, copy and Builder.build all produce new objects, and each of them carries
 * the unknown fields along.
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
import okio.ByteString
import java.io.IOException

class CreateCheckDepositResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.CheckDeposit#ADAPTER"
  )
  val check_deposit: CheckDeposit? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateCheckDepositResponse, CreateCheckDepositResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.check_deposit = check_deposit
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateCheckDepositResponse) return false
    // Unknown fields count toward equality, so two messages with the same check_deposit but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (check_deposit != other.check_deposit) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field caches the result, and 0 means it has not been computed yet. A message
    // whose real hash is 0 is therefore recomputed on every call. For example, a message with no
    // check_deposit and an unknown-fields hash of h gives h*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (check_deposit?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When check_deposit is null, the output is just "CreateCheckDepositResponse{}".
    if (check_deposit != null) result += """check_deposit=$check_deposit"""
    return result.joinToString(prefix = "CreateCheckDepositResponse{", separator = ", ", postfix = "}")
  }

  fun copy(check_deposit: CheckDeposit? = this.check_deposit, unknownFields: ByteString =
      this.unknownFields) = CreateCheckDepositResponse(check_deposit, unknownFields)

  class Builder : Message.Builder<CreateCheckDepositResponse, Builder>() {
    @JvmField
    var check_deposit: CheckDeposit? = null

    fun check_deposit(check_deposit: CheckDeposit?) = apply { this.check_deposit = check_deposit }

    override fun build(): CreateCheckDepositResponse = CreateCheckDepositResponse(
        check_deposit = check_deposit,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateCheckDepositResponse> = object :
        ProtoAdapter<CreateCheckDepositResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateCheckDepositResponse::class, 
      "type.googleapis.com/squareup.deposits.service.CreateCheckDepositResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: CreateCheckDepositResponse): Int {
        var size = value.unknownFields.size
        // Wire sizes a null field as 0 bytes, matching encode, which writes nothing for it.
        size += CheckDeposit.ADAPTER.encodedSizeWithTag(1, value.check_deposit)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CreateCheckDepositResponse) {
        CheckDeposit.ADAPTER.encodeWithTag(writer, 1, value.check_deposit)
        // Unknown bytes are written after the known field, which is why encodedSize adds their
        // size as well.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CreateCheckDepositResponse {
        var check_deposit: CheckDeposit? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence overwrites the previous one, so the
            // last decoded value wins.
            1 -> check_deposit = CheckDeposit.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateCheckDepositResponse(
          check_deposit = check_deposit,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested deposit and drops the unknown fields entirely, because
      // their contents cannot be checked field by field.
      override fun redact(value: CreateCheckDepositResponse): CreateCheckDepositResponse =
          value.copy(
        check_deposit = value.check_deposit?.let(CheckDeposit.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateCheckDepositResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
