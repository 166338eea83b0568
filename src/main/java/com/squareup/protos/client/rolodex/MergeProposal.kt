/*
 * Pairs a list of duplicate contacts with an optional new contact as an immutable Wire message.
 * Both fields hold Contact messages, so the companion ADAPTER hands each element to
 * Contact.ADAPTER for sizing, encoding, decoding and redacting. Builder, copy and newBuilder all
 * make new instances through the constructor. CREATOR moves the message across Android Parcels
 * with the same adapter. Tags the decoder does not recognise survive a decode and re-encode as
 * unknownFields.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class MergeProposal(
  duplicate_contacts: List<Contact> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val new_contact: Contact? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MergeProposal, MergeProposal.Builder>(ADAPTER, unknownFields) {
  /**
   * This field is declared in the body rather than in the constructor. That way the incoming list,
   * including the mutable one that decode fills, passes through immutableCopyOf under the field
   * name before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val duplicate_contacts: List<Contact> = immutableCopyOf("duplicate_contacts", duplicate_contacts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.duplicate_contacts = duplicate_contacts
    builder.new_contact = new_contact
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The lists are compared element by element with Contact equality, so order matters: [a, b] and
   * [b, a] are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MergeProposal) return false
    if (unknownFields != other.unknownFields) return false
    if (duplicate_contacts != other.duplicate_contacts) return false
    if (new_contact != other.new_contact) return false
    return true
  }

  /**
   * The hash is cached the same way as in the other messages, with 0 meaning not yet computed. The
   * list hash folds in each contact's hash in order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + duplicate_contacts.hashCode()
      result = result * 37 + (new_contact?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out just like a null new_contact, so a default instance prints
    // MergeProposal{}.
    if (duplicate_contacts.isNotEmpty()) result += """duplicate_contacts=$duplicate_contacts"""
    if (new_contact != null) result += """new_contact=$new_contact"""
    return result.joinToString(prefix = "MergeProposal{", separator = ", ", postfix = "}")
  }

  fun copy(
    duplicate_contacts: List<Contact> = this.duplicate_contacts,
    new_contact: Contact? = this.new_contact,
    unknownFields: ByteString = this.unknownFields
  ): MergeProposal = MergeProposal(duplicate_contacts, new_contact, unknownFields)

  class Builder : Message.Builder<MergeProposal, Builder>() {
    // Assigning this field directly skips the null-element check that the duplicate_contacts
    // setter runs. The list is still passed to the constructor when build is called.
    @JvmField
    var duplicate_contacts: List<Contact> = emptyList()

    @JvmField
    var new_contact: Contact? = null

    fun duplicate_contacts(duplicate_contacts: List<Contact>): Builder {
      checkElementsNotNull(duplicate_contacts)
      this.duplicate_contacts = duplicate_contacts
      return this
    }

    fun new_contact(new_contact: Contact?): Builder {
      this.new_contact = new_contact
      return this
    }

    override fun build(): MergeProposal = MergeProposal(
      duplicate_contacts = duplicate_contacts,
      new_contact = new_contact,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MergeProposal> =
        object : ProtoAdapter<MergeProposal>(
      FieldEncoding.LENGTH_DELIMITED, 
      MergeProposal::class, 
      "type.googleapis.com/squareup.client.rolodex.MergeProposal", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: MergeProposal): Int {
        var size = value.unknownFields.size
        // Each contact is written as its own tag-1 entry with its own length prefix. An empty list
        // adds 0, and a null new_contact also adds nothing on the next line.
        size += Contact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.duplicate_contacts)
        size += Contact.ADAPTER.encodedSizeWithTag(2, value.new_contact)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MergeProposal) {
        // Every duplicate is written first, then new_contact, then the unknown bytes. This is the
        // same order and content that encodedSize counts.
        Contact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.duplicate_contacts)
        Contact.ADAPTER.encodeWithTag(writer, 2, value.new_contact)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MergeProposal {
        val duplicate_contacts = mutableListOf<Contact>()
        var new_contact: Contact? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends to the list. Tags arriving as 1, 2, 1 give two duplicates
            // in wire order and one new_contact. If tag 2 repeats, only the last value is kept.
            1 -> duplicate_contacts.add(Contact.ADAPTER.decode(reader))
            2 -> new_contact = Contact.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MergeProposal(
          duplicate_contacts = duplicate_contacts,
          new_contact = new_contact,
          unknownFields = unknownFields
        )
      }

      // Contact.ADAPTER.redact is applied to every list element, and to new_contact when it is
      // present. List length and whether new_contact is null stay the same, while unknown fields
      // at this level are dropped.
      override fun redact(value: MergeProposal): MergeProposal = value.copy(
        duplicate_contacts = value.duplicate_contacts.redactElements(Contact.ADAPTER),
        new_contact = value.new_contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the encoded bytes, so a round trip through a Parcel keeps unknownFields as
     * well.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MergeProposal> = AndroidMessage.newCreator(ADAPTER)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    private const val serialVersionUID: Long = 0L
  }
}
