/*
 * Holds a firmware update's result code as a message that is written to and read from the protobuf
 * wire format, and also moves between Android components as a Parcelable. The companion ADAPTER
 * does the byte encoding and decoding, and CREATOR builds on it for parcels. The nested
 * UpdateResult enum maps each result code to its integer. The message keeps wire fields it does
 * not recognize as unknownFields, which are written back out after the known field.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Indicates that an error occurred with a firmware update.
 */
public class OnFirmwareUpdateError(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.comms.protos.buyer.OnFirmwareUpdateError${'$'}UpdateResult#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  public val updateResult: UpdateResult,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnFirmwareUpdateError, OnFirmwareUpdateError.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are copied along with updateResult, so building from this builder encodes
   * the same bytes as this message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.updateResult = updateResult
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Retained unknown fields count toward equality, so two messages with the same updateResult but
   * different unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnFirmwareUpdateError) return false
    if (unknownFields != other.unknownFields) return false
    if (updateResult != other.updateResult) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
   * that really is 0 is worked out again on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + updateResult.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """updateResult=$updateResult"""
    return result.joinToString(prefix = "OnFirmwareUpdateError{", separator = ", ", postfix = "}")
  }

  public fun copy(updateResult: UpdateResult = this.updateResult, unknownFields: ByteString =
      this.unknownFields): OnFirmwareUpdateError = OnFirmwareUpdateError(updateResult,
      unknownFields)

  public class Builder : Message.Builder<OnFirmwareUpdateError, Builder>() {
    @JvmField
    public var updateResult: UpdateResult? = null

    public fun updateResult(updateResult: UpdateResult): Builder {
      this.updateResult = updateResult
      return this
    }

    // Building without calling updateResult() throws, because the field is required and its
    // builder value starts as null.
    public override fun build(): OnFirmwareUpdateError =
        OnFirmwareUpdateError(updateResult ?: throw Internal.missingRequiredFields(updateResult,
        "updateResult"), buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OnFirmwareUpdateError> = object :
        ProtoAdapter<OnFirmwareUpdateError>(
      FieldEncoding.LENGTH_DELIMITED, 
      OnFirmwareUpdateError::class, 
      "type.googleapis.com/squareup.comms.OnFirmwareUpdateError", 
      Syntax.PROTO_2, 
      null
    ) {
      // The tag takes one byte and the enum's varint follows it. For example, CRS_FWUP_RESULT_NONE
      // (255) needs a two-byte varint, giving 3 bytes plus any unknown fields.
      public override fun encodedSize(`value`: OnFirmwareUpdateError): Int {
        var size = value.unknownFields.size
        size += UpdateResult.ADAPTER.encodedSizeWithTag(1, value.updateResult)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OnFirmwareUpdateError) {
        // The known field is written first and the retained unknown bytes are appended after it,
        // which matches what encodedSize counts.
        UpdateResult.ADAPTER.encodeWithTag(writer, 1, value.updateResult)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OnFirmwareUpdateError {
        var updateResult: UpdateResult? = null
        // forEachTag returns every field that was passed to readUnknownField or addUnknownField as
        // the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              updateResult = UpdateResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An integer that fromValue does not map, such as 18, is kept as an unknown varint
              // under tag 1 instead of being dropped, so it is re-encoded if the message is
              // written out again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 1 held only unmapped values, updateResult is still null here and decoding throws.
        return OnFirmwareUpdateError(updateResult ?: throw Internal.missingRequiredFields(
            updateResult, "updateResult"), unknownFields)
      }

      // Only the unknown fields are removed. The required updateResult is always kept.
      public override fun redact(`value`: OnFirmwareUpdateError): OnFirmwareUpdateError =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<OnFirmwareUpdateError> = AndroidMessage.newCreator(ADAPTER)
  }

  /**
   * Each constant carries its wire integer explicitly. The values run from 0 to 17 and then jump
   * to 255.
   */
  public enum class UpdateResult(
    public override val `value`: Int
  ) : WireEnum {
    CRS_FWUP_RESULT_SUCCESS(0),

    CRS_FWUP_RESULT_SEND_DATA(1),

    CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE_HEADER(2),

    CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE(3),

    CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE_WILL_RETRY(4),

    CRS_FWUP_RESULT_NOT_INITIALIZED(5),

    CRS_FWUP_RESULT_INVALID_IMAGE_HEADER(6),

    CRS_FWUP_RESULT_INVALID_IMAGE(7),

    CRS_FWUP_RESULT_DECRYPTION_FAILURE(8),

    CRS_FWUP_RESULT_FLASH_FAILURE(9),

    CRS_FWUP_RESULT_BAD_ARGUMENT(10),

    CRS_FWUP_RESULT_BAD_HEADER(11),

    CRS_FWUP_RESULT_BAD_WRITE_ALIGNMENT(12),

    CRS_FWUP_RESULT_BAD_ENCRYPTION_KEY(13),

    CRS_FWUP_RESULT_DUPLICATE_UPDATE_TO_SLOT(14),

    CRS_FWUP_RESULT_ENCRYPTED_UPDATE_REQUIRED(15),

    CRS_FWUP_RESULT_ERROR_UNKNOWN(16),

    CRS_FWUP_RESULT_INVALID_IMAGE_VERSION(17),

    CRS_FWUP_RESULT_NONE(255);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UpdateResult> = object : EnumAdapter<UpdateResult>(
        UpdateResult::class, Syntax.PROTO_2, CRS_FWUP_RESULT_SUCCESS) {
        public override fun fromValue(`value`: Int): UpdateResult? = UpdateResult.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): UpdateResult? = when (value) {
        0 -> CRS_FWUP_RESULT_SUCCESS
        1 -> CRS_FWUP_RESULT_SEND_DATA
        2 -> CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE_HEADER
        3 -> CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE
        4 -> CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE_WILL_RETRY
        5 -> CRS_FWUP_RESULT_NOT_INITIALIZED
        6 -> CRS_FWUP_RESULT_INVALID_IMAGE_HEADER
        7 -> CRS_FWUP_RESULT_INVALID_IMAGE
        8 -> CRS_FWUP_RESULT_DECRYPTION_FAILURE
        9 -> CRS_FWUP_RESULT_FLASH_FAILURE
        10 -> CRS_FWUP_RESULT_BAD_ARGUMENT
        11 -> CRS_FWUP_RESULT_BAD_HEADER
        12 -> CRS_FWUP_RESULT_BAD_WRITE_ALIGNMENT
        13 -> CRS_FWUP_RESULT_BAD_ENCRYPTION_KEY
        14 -> CRS_FWUP_RESULT_DUPLICATE_UPDATE_TO_SLOT
        15 -> CRS_FWUP_RESULT_ENCRYPTED_UPDATE_REQUIRED
        16 -> CRS_FWUP_RESULT_ERROR_UNKNOWN
        17 -> CRS_FWUP_RESULT_INVALID_IMAGE_VERSION
        255 -> CRS_FWUP_RESULT_NONE
        else -> null
      }
    }
  }
}
