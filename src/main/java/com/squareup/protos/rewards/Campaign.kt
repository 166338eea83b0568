/*
 * Holds one rewards campaign as an immutable protobuf message and converts it to and from the
 * proto2 wire format through the companion ADAPTER. The nested Builder collects field values, and
 * build() turns them into a Campaign; newBuilder() and copy() go the other way and carry the
 * current values into a new builder or instance. Reward and AmountDetail values are encoded and
 * decoded by their own adapters, and tags this class does not know are kept as raw bytes. Those
 * bytes take part in equality, hashing and re-encoding. CREATOR lets the message be passed as an
 * Android Parcelable by using the same adapter.
 */
package com.squareup.protos.rewards

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Campaign(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.rewards.Reward#ADAPTER"
  )
  val reward: Reward? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val creator: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.rewards.AmountDetail#ADAPTER"
  )
  val grant_amount: AmountDetail? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val expires_in_days: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Campaign, Campaign.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes, so calling build() on the result without
   * changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.reward = reward
    builder.creator = creator
    builder.grant_amount = grant_amount
    builder.expires_in_days = expires_in_days
    builder.description = description
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown-field bytes are compared as well as the six fields, so two campaigns with the same
   * known values but different unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Campaign) return false
    return unknownFields() == other.unknownFields()
        && name == other.name
        && reward == other.reward
        && creator == other.creator
        && grant_amount == other.grant_amount
        && expires_in_days == other.expires_in_days
        && description == other.description
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; a set of
   * values that happens to hash to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (reward?.hashCode() ?: 0)
      result = result * 37 + (creator?.hashCode() ?: 0)
      result = result * 37 + (grant_amount?.hashCode() ?: 0)
      result = result * 37 + (expires_in_days?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Leaves out null fields, so a campaign with only name "a" and expires_in_days 7 prints as
   * Campaign{name=a, expires_in_days=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (reward != null) result += """reward=$reward"""
    if (creator != null) result += """creator=${sanitize(creator)}"""
    if (grant_amount != null) result += """grant_amount=$grant_amount"""
    if (expires_in_days != null) result += """expires_in_days=$expires_in_days"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is left out keeps the current value, including the unknown-field bytes,
   * which only the redact path below replaces with empty.
   */
  fun copy(
    name: String? = this.name,
    reward: Reward? = this.reward,
    creator: String? = this.creator,
    grant_amount: AmountDetail? = this.grant_amount,
    expires_in_days: Int? = this.expires_in_days,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields()
  ): Campaign = Campaign(name, reward, creator, grant_amount, expires_in_days, description,
      unknownFields)

  /**
   * The fields are public through JvmField, so Java callers can set them directly; the chained
   * setters below do the same thing and return this builder.
   */
  class Builder : Message.Builder<Campaign, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var reward: Reward? = null

    @JvmField
    var creator: String? = null

    @JvmField
    var grant_amount: AmountDetail? = null

    @JvmField
    var expires_in_days: Int? = null

    @JvmField
    var description: String? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun reward(reward: Reward?): Builder {
      this.reward = reward
      return this
    }

    fun creator(creator: String?): Builder {
      this.creator = creator
      return this
    }

    fun grant_amount(grant_amount: AmountDetail?): Builder {
      this.grant_amount = grant_amount
      return this
    }

    fun expires_in_days(expires_in_days: Int?): Builder {
      this.expires_in_days = expires_in_days
      return this
    }

    fun description(description: String?): Builder {
      this.description = description
      return this
    }

    // buildUnknownFields() supplies the bytes added through addUnknownFields, for example the ones
    // that newBuilder copied.
    override fun build(): Campaign = Campaign(
      name = name,
      reward = reward,
      creator = creator,
      grant_amount = grant_amount,
      expires_in_days = expires_in_days,
      description = description,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
      FieldEncoding.LENGTH_DELIMITED, 
      Campaign::class, 
      "type.googleapis.com/squareup.rewards.Campaign", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes, because the size is used before the bytes are
      // written; null fields add nothing, and unknown bytes are counted at their raw length.
      override fun encodedSize(value: Campaign): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += Reward.ADAPTER.encodedSizeWithTag(2, value.reward)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.creator)
        size += AmountDetail.ADAPTER.encodedSizeWithTag(4, value.grant_amount)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.expires_in_days)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.description)
        return size
      }

      // Writes the known fields in tag order 1 to 6, skipping nulls, and then appends the unknown
      // bytes unchanged so they survive a decode and encode round trip.
      override fun encode(writer: ProtoWriter, value: Campaign) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        Reward.ADAPTER.encodeWithTag(writer, 2, value.reward)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.creator)
        AmountDetail.ADAPTER.encodeWithTag(writer, 4, value.grant_amount)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expires_in_days)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Campaign {
        var name: String? = null
        var reward: Reward? = null
        var creator: String? = null
        var grant_amount: AmountDetail? = null
        var expires_in_days: Int? = null
        var description: String? = null
        // forEachTag returns the bytes of every tag that was passed to readUnknownField; when a
        // known tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> reward = Reward.ADAPTER.decode(reader)
            3 -> creator = ProtoAdapter.STRING.decode(reader)
            4 -> grant_amount = AmountDetail.ADAPTER.decode(reader)
            5 -> expires_in_days = ProtoAdapter.INT32.decode(reader)
            6 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Campaign(
          name = name,
          reward = reward,
          creator = creator,
          grant_amount = grant_amount,
          expires_in_days = expires_in_days,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and hands the nested reward and grant_amount to their own
      // adapters' redact; the string and number fields are kept as they are.
      override fun redact(value: Campaign): Campaign = value.copy(
        reward = value.reward?.let(Reward.ADAPTER::redact),
        grant_amount = value.grant_amount?.let(AmountDetail.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builds the Parcelable creator from ADAPTER, so parcelling uses the same encoding as encode
     * and decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Campaign> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
