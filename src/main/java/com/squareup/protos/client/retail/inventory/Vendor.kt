/*
 * Holds a vendor record of eight optional fields plus any unrecognized protobuf fields, and
 * converts it to and from protobuf bytes, Android parcels and a masked string form. The companion
 * ADAPTER is the single codec: encode writes tags 1 to 8 in order and then the saved unknown
 * bytes, decode rebuilds an instance, and CREATOR reuses the same adapter for parcels. Instances
 * are immutable, and changes go through copy or through newBuilder, which seeds a Builder with
 * every field and the unknown bytes so build returns an equal value. Address, contact name, email,
 * phone number and account number are treated as sensitive: toString masks them and redact drops
 * them.
 */
package com.squareup.protos.client.retail.inventory

import android.os.Parcelable
import com.squareup.protos.common.location.GlobalAddress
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmStatic

class Vendor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
    redacted = true
  )
  @JvmField
  val address: GlobalAddress? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val contact_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val email: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val phone_number: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val account_number: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.client.retail.inventory.Vendor${'$'}State#ADAPTER"
  )
  @JvmField
  val state: Vendor.State? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Vendor, Vendor.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all eight fields and the unknown bytes, so calling build on the result without changes
   * gives an object equal to this one.
   */
  override fun newBuilder(): Builder {
    val result = Builder()
    result.name = name
    result.token = token
    result.address = address
    result.contact_name = contact_name
    result.email = email
    result.phone_number = phone_number
    result.account_number = account_number
    result.state = state
    result.addUnknownFields(unknownFields)
    return result
  }

  /**
   * Unknown fields take part in equality, so two vendors with the same known fields but different
   * unrecognized tags from the wire are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Vendor) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (token != other.token) return false
    if (address != other.address) return false
    if (contact_name != other.contact_name) return false
    if (email != other.email) return false
    if (phone_number != other.phone_number) return false
    if (account_number != other.account_number) return false
    if (state != other.state) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that really works out to 0 is recomputed on every call. Null fields contribute 0 through
   * Kotlin's nullable hashCode, and each step multiplies by 37, so the order of fields affects the
   * result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + address.hashCode()
      result = result * 37 + contact_name.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + phone_number.hashCode()
      result = result * 37 + account_number.hashCode()
      result = result * 37 + state.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. Name and token pass through sanitize, state prints its enum name,
   * and the five sensitive fields show a fixed mask instead of their value. An empty vendor prints
   * as Vendor{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (token != null) result += """token=${sanitize(token)}"""
    if (address != null) result += """address=██"""
    if (contact_name != null) result += """contact_name=██"""
    if (email != null) result += """email=██"""
    if (phone_number != null) result += """phone_number=██"""
    if (account_number != null) result += """account_number=██"""
    if (state != null) result += """state=$state"""
    return result.joinToString(prefix = "Vendor{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so only named arguments change, and passing null
   * explicitly clears a field.
   */
  fun copy(
    name: String? = this.name,
    token: String? = this.token,
    address: GlobalAddress? = this.address,
    contact_name: String? = this.contact_name,
    email: String? = this.email,
    phone_number: String? = this.phone_number,
    account_number: String? = this.account_number,
    state: Vendor.State? = this.state,
    unknownFields: ByteString = this.unknownFields
  ): Vendor = Vendor(name, token, address, contact_name, email, phone_number, account_number,
      state, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder. Its setters return the builder for chaining and none
   * of them validates input.
   */
  class Builder : Message.Builder<Vendor, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var address: GlobalAddress? = null

    @JvmField
    var contact_name: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var phone_number: String? = null

    @JvmField
    var account_number: String? = null

    @JvmField
    var state: Vendor.State? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    fun address(address: GlobalAddress?): Builder {
      this.address = address
      return this
    }

    fun contact_name(contact_name: String?): Builder {
      this.contact_name = contact_name
      return this
    }

    fun email(email: String?): Builder {
      this.email = email
      return this
    }

    fun phone_number(phone_number: String?): Builder {
      this.phone_number = phone_number
      return this
    }

    fun account_number(account_number: String?): Builder {
      this.account_number = account_number
      return this
    }

    fun state(state: Vendor.State?): Builder {
      this.state = state
      return this
    }

    // buildUnknownFields gathers any unknown bytes added to this builder, including those copied
    // in by newBuilder.
    override fun build(): Vendor = Vendor(
      name = name,
      token = token,
      address = address,
      contact_name = contact_name,
      email = email,
      phone_number = phone_number,
      account_number = account_number,
      state = state,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The numeric values are the wire values, and a number outside 0 to 2 has no constant.
   */
  enum class State(
    override val value: Int
  ) : WireEnum {
    STATE_DO_NOT_USE(0),

    ACTIVE(1),

    INACTIVE(2);

    companion object {
      /**
       * STATE_DO_NOT_USE, value 0, is given to the adapter as the enum's default.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        Syntax.PROTO_2,
        STATE_DO_NOT_USE
      ) {
        override fun fromValue(value: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): State? = when (value) {
        0 -> STATE_DO_NOT_USE
        1 -> ACTIVE
        2 -> INACTIVE
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Vendor> = object : ProtoAdapter<Vendor>(
      FieldEncoding.LENGTH_DELIMITED,
      Vendor::class,
      "type.googleapis.com/squareup.client.retail.inventory.Vendor",
      Syntax.PROTO_2,
      null
    ) {
      // Must stay in step with encode. Null fields add nothing, and the unknown bytes are counted
      // at their stored length.
      override fun encodedSize(value: Vendor): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.token) +
        GlobalAddress.ADAPTER.encodedSizeWithTag(3, value.address) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.contact_name) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.email) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.phone_number) +
        ProtoAdapter.STRING.encodedSizeWithTag(7, value.account_number) +
        Vendor.State.ADAPTER.encodedSizeWithTag(8, value.state) +
        value.unknownFields.size

      // The tag writers skip null fields. Unknown bytes are appended last, so tags this schema
      // does not know survive a decode and encode round trip.
      override fun encode(writer: ProtoWriter, value: Vendor) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        GlobalAddress.ADAPTER.encodeWithTag(writer, 3, value.address)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contact_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.phone_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.account_number)
        Vendor.State.ADAPTER.encodeWithTag(writer, 8, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start null and are filled as tags arrive. A tag seen twice keeps the last value,
      // and for address the later message replaces the earlier one rather than merging with it.
      override fun decode(reader: ProtoReader): Vendor {
        var name: String? = null
        var token: String? = null
        var address: GlobalAddress? = null
        var contact_name: String? = null
        var email: String? = null
        var phone_number: String? = null
        var account_number: String? = null
        var state: Vendor.State? = null
        // forEachTag returns the bytes of every tag sent to readUnknownField or addUnknownField,
        // and these become the new object's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> token = ProtoAdapter.STRING.decode(reader)
            3 -> address = GlobalAddress.ADAPTER.decode(reader)
            4 -> contact_name = ProtoAdapter.STRING.decode(reader)
            5 -> email = ProtoAdapter.STRING.decode(reader)
            6 -> phone_number = ProtoAdapter.STRING.decode(reader)
            7 -> account_number = ProtoAdapter.STRING.decode(reader)
            // A state number with no constant, for example 5, leaves state null and is stored as
            // an unknown varint under tag 8, so re-encoding writes the 5 back unchanged.
            8 -> try {
              state = Vendor.State.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Vendor(
          name = name,
          token = token,
          address = address,
          contact_name = contact_name,
          email = email,
          phone_number = phone_number,
          account_number = account_number,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Keeps name, token and state. It drops the five fields marked redacted and all unknown
      // bytes, so the unknown copy of an unrecognized state number is dropped too.
      override fun redact(`value`: Vendor): Vendor = value.copy(
        address = null,
        contact_name = null,
        email = null,
        phone_number = null,
        account_number = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels are written and read through ADAPTER, so a vendor crosses process boundaries as its
     * protobuf encoding, unknown fields included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Vendor> = AndroidMessage.newCreator(ADAPTER)
  }
}
