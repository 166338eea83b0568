/*
 * Defines a Wire protobuf message for a messenger conversation and its nested Customer message,
 * both usable as Android Parcelables. Each message type holds immutable fields, a Builder for
 * step-by-step construction, and a companion ADAPTER that owns the wire format. In each adapter,
 * encodedSize and encode walk the declared fields in tag order and then append any preserved
 * unknown bytes, while decode rebuilds an instance tag by tag. Conversation's adapter hands nested
 * fields to Customer.ADAPTER, Transcript.ADAPTER and Utterance.ADAPTER, and its redact recurses
 * through them the same way. equals, hashCode and toString are written out per field, and toString
 * masks fields marked redacted.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances come from the constructor, copy, the Builder or ADAPTER.decode. Scalar fields default
 * to null, meaning unset. The three repeated fields are plain constructor parameters that are
 * declared again below as properties. unknownFields carries bytes for tags this class does not
 * declare, such as tag 3, so they survive a decode followed by a re-encode.
 */
class Conversation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val aux_data_response: String? = null,
  owned_transcripts: List<Transcript> = emptyList(),
  shared_transcripts: List<Transcript> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.messenger.v2.Utterance#ADAPTER"
  )
  @JvmField
  val preview_utterance: Utterance? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val read: Boolean? = null,
  conversation_customers: List<Customer> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Conversation, Conversation.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 5. The property is initialized through immutableCopyOf with the field's name
   * rather than declared in the parameter list, which is why its annotation sits here. equals,
   * hashCode and the adapter all read this property.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.messenger.v2.Transcript#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val owned_transcripts: List<Transcript> = immutableCopyOf("owned_transcripts",
      owned_transcripts)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.messenger.v2.Transcript#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val shared_transcripts: List<Transcript> = immutableCopyOf("shared_transcripts",
      shared_transcripts)

  /**
   * The adapter string names the nested Customer class by its JVM binary name. The dollar sign is
   * written as ${'$'} so Kotlin does not read it as a string template.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.messenger.v2.Conversation${'$'}Customer#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val conversation_customers: List<Customer> = immutableCopyOf("conversation_customers",
      conversation_customers)

  /**
   * Loads every field and the unknown bytes into a fresh Builder. Calling build() on the unchanged
   * builder therefore yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.merchant_token = merchant_token
    builder.aux_data_response = aux_data_response
    builder.owned_transcripts = owned_transcripts
    builder.shared_transcripts = shared_transcripts
    builder.preview_utterance = preview_utterance
    builder.read = read
    builder.conversation_customers = conversation_customers
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first and then each declared field. Two messages that differ only in
   * unrecognized bytes are unequal. Lists compare element by element through their elements'
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (merchant_token != other.merchant_token) return false
    if (aux_data_response != other.aux_data_response) return false
    if (owned_transcripts != other.owned_transcripts) return false
    if (shared_transcripts != other.shared_transcripts) return false
    if (preview_utterance != other.preview_utterance) return false
    if (read != other.read) return false
    if (conversation_customers != other.conversation_customers) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * message whose combined hash is exactly 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, with null counting as 0, so field order changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      result = result * 37 + (aux_data_response?.hashCode() ?: 0)
      result = result * 37 + owned_transcripts.hashCode()
      result = result * 37 + shared_transcripts.hashCode()
      result = result * 37 + (preview_utterance?.hashCode() ?: 0)
      result = result * 37 + (read?.hashCode() ?: 0)
      result = result * 37 + conversation_customers.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed: nulls and empty lists are skipped, strings go through sanitize,
   * and the redacted aux_data_response shows only a mask. For example, a message with just
   * aux_data_response set and read = true prints Conversation{aux_data_response=██, read=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (aux_data_response != null) result += """aux_data_response=██"""
    if (owned_transcripts.isNotEmpty()) result += """owned_transcripts=$owned_transcripts"""
    if (shared_transcripts.isNotEmpty()) result += """shared_transcripts=$shared_transcripts"""
    if (preview_utterance != null) result += """preview_utterance=$preview_utterance"""
    if (read != null) result += """read=$read"""
    if (conversation_customers.isNotEmpty()) result += """conversation_customers=$conversation_customers"""
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  /**
   * Any omitted argument keeps this instance's value. The result is built through the constructor
   * again, so the list arguments pass through immutableCopyOf once more.
   */
  fun copy(
    id: String? = this.id,
    merchant_token: String? = this.merchant_token,
    aux_data_response: String? = this.aux_data_response,
    owned_transcripts: List<Transcript> = this.owned_transcripts,
    shared_transcripts: List<Transcript> = this.shared_transcripts,
    preview_utterance: Utterance? = this.preview_utterance,
    read: Boolean? = this.read,
    conversation_customers: List<Customer> = this.conversation_customers,
    unknownFields: ByteString = this.unknownFields
  ): Conversation = Conversation(id, merchant_token, aux_data_response, owned_transcripts,
      shared_transcripts, preview_utterance, read, conversation_customers, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and by callers. Its public fields can also be assigned
   * directly, which skips the checkElementsNotNull call that the list setters make.
   */
  class Builder : Message.Builder<Conversation, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var merchant_token: String? = null

    @JvmField
    var aux_data_response: String? = null

    @JvmField
    var owned_transcripts: List<Transcript> = emptyList()

    @JvmField
    var shared_transcripts: List<Transcript> = emptyList()

    @JvmField
    var preview_utterance: Utterance? = null

    @JvmField
    var read: Boolean? = null

    @JvmField
    var conversation_customers: List<Customer> = emptyList()

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun aux_data_response(aux_data_response: String?): Builder {
      this.aux_data_response = aux_data_response
      return this
    }

    // Rejects a list containing null elements before storing it. The shared_transcripts and
    // conversation_customers setters follow the same rule.
    fun owned_transcripts(owned_transcripts: List<Transcript>): Builder {
      checkElementsNotNull(owned_transcripts)
      this.owned_transcripts = owned_transcripts
      return this
    }

    fun shared_transcripts(shared_transcripts: List<Transcript>): Builder {
      checkElementsNotNull(shared_transcripts)
      this.shared_transcripts = shared_transcripts
      return this
    }

    fun preview_utterance(preview_utterance: Utterance?): Builder {
      this.preview_utterance = preview_utterance
      return this
    }

    fun read(read: Boolean?): Builder {
      this.read = read
      return this
    }

    fun conversation_customers(conversation_customers: List<Customer>): Builder {
      checkElementsNotNull(conversation_customers)
      this.conversation_customers = conversation_customers
      return this
    }

    // Each call creates a new Conversation from the current field values plus
    // buildUnknownFields(), so one builder can produce several instances.
    override fun build(): Conversation = Conversation(id, merchant_token, aux_data_response,
        owned_transcripts, shared_transcripts, preview_utterance, read, conversation_customers,
        buildUnknownFields())
  }

  /**
   * Nested customer record. token is the only field shown in the clear. given_name, surname,
   * phone_number and email_address are marked redacted, and both toString and ADAPTER.redact honor
   * that marking.
   */
  class Customer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val token: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    val given_name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    val surname: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    val phone_number: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    val email_address: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Customer, Customer.Builder>(ADAPTER, unknownFields) {
    /**
     * Mirrors Conversation.newBuilder for the five customer fields and the unknown bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.token = token
      builder.given_name = given_name
      builder.surname = surname
      builder.phone_number = phone_number
      builder.email_address = email_address
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Follows the same rule as Conversation.equals: unknown bytes are compared before the five
     * string fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Customer) return false
      if (unknownFields != other.unknownFields) return false
      if (token != other.token) return false
      if (given_name != other.given_name) return false
      if (surname != other.surname) return false
      if (phone_number != other.phone_number) return false
      if (email_address != other.email_address) return false
      return true
    }

    /**
     * Uses the same lazy caching and factor of 37 as Conversation.hashCode, chaining the five
     * fields in declaration order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (token?.hashCode() ?: 0)
        result = result * 37 + (given_name?.hashCode() ?: 0)
        result = result * 37 + (surname?.hashCode() ?: 0)
        result = result * 37 + (phone_number?.hashCode() ?: 0)
        result = result * 37 + (email_address?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only token is printed, through sanitize. The other four fields show a mask when set, so a
     * customer with a token and an email prints as Customer{token=<sanitized token>,
     * email_address=██}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (token != null) result += """token=${sanitize(token)}"""
      if (given_name != null) result += """given_name=██"""
      if (surname != null) result += """surname=██"""
      if (phone_number != null) result += """phone_number=██"""
      if (email_address != null) result += """email_address=██"""
      return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
    }

    fun copy(
      token: String? = this.token,
      given_name: String? = this.given_name,
      surname: String? = this.surname,
      phone_number: String? = this.phone_number,
      email_address: String? = this.email_address,
      unknownFields: ByteString = this.unknownFields
    ): Customer = Customer(token, given_name, surname, phone_number, email_address, unknownFields)

    /**
     * Unlike the Conversation builder it has no list fields, so none of its setters check their
     * argument.
     */
    class Builder : Message.Builder<Customer, Builder>() {
      @JvmField
      var token: String? = null

      @JvmField
      var given_name: String? = null

      @JvmField
      var surname: String? = null

      @JvmField
      var phone_number: String? = null

      @JvmField
      var email_address: String? = null

      fun token(token: String?): Builder {
        this.token = token
        return this
      }

      fun given_name(given_name: String?): Builder {
        this.given_name = given_name
        return this
      }

      fun surname(surname: String?): Builder {
        this.surname = surname
        return this
      }

      fun phone_number(phone_number: String?): Builder {
        this.phone_number = phone_number
        return this
      }

      fun email_address(email_address: String?): Builder {
        this.email_address = email_address
        return this
      }

      // Wraps the current fields and the accumulated unknown bytes into a new Customer on each
      // call.
      override fun build(): Customer = Customer(token, given_name, surname, phone_number,
          email_address, buildUnknownFields())
    }

    /**
     * Holds the Customer ADAPTER, identified by a type URL under type.googleapis.com and using
     * proto2 rules, plus the Parcelable CREATOR built from it.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
        FieldEncoding.LENGTH_DELIMITED, 
        Customer::class, 
        "type.googleapis.com/squareup.messenger.v2.Conversation.Customer", 
        PROTO_2, 
        null
      ) {
        // Must stay in step with encode. It sums the tagged size of each field plus the length of
        // the unknown bytes, and a null field adds nothing, just as encode writes nothing for it.
        override fun encodedSize(value: Customer): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.given_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.surname)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Customer) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.given_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surname)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address)
          // Unknown bytes go out last, after all declared tags, as they were collected during
          // decode.
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts at null and is filled as its tag arrives; if a tag repeats, the later
        // value overwrites the earlier one. Tags other than 1 to 5 go to readUnknownField.
        override fun decode(reader: ProtoReader): Customer {
          var token: String? = null
          var given_name: String? = null
          var surname: String? = null
          var phone_number: String? = null
          var email_address: String? = null
          // forEachTag hands each field tag to the block and returns the unknown bytes it
          // collected, which become the unknownFields argument below. Each branch consumes the
          // field's value from the reader.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> token = ProtoAdapter.STRING.decode(reader)
              2 -> given_name = ProtoAdapter.STRING.decode(reader)
              3 -> surname = ProtoAdapter.STRING.decode(reader)
              4 -> phone_number = ProtoAdapter.STRING.decode(reader)
              5 -> email_address = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Customer(
            token = token,
            given_name = given_name,
            surname = surname,
            phone_number = phone_number,
            email_address = email_address,
            unknownFields = unknownFields
          )
        }

        // Keeps token, clears the four redacted fields and drops unknownFields.
        override fun redact(value: Customer): Customer = value.copy(
          given_name = null,
          surname = null,
          phone_number = null,
          email_address = null,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Creates Customer instances from parcels by way of ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Customer> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds Conversation's ADAPTER and the Parcelable CREATOR that depends on it.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Conversation::class, 
      "type.googleapis.com/squareup.messenger.v2.Conversation", 
      PROTO_2, 
      null
    ) {
      // Adds each field's tagged size to the length of the unknown bytes. The repeated fields use
      // asRepeated(), which counts one tagged entry per element, so an empty list adds 0. The
      // fields and tags here must match encode field for field.
      override fun encodedSize(value: Conversation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.aux_data_response)
        size += Transcript.ADAPTER.asRepeated().encodedSizeWithTag(5, value.owned_transcripts)
        size += Transcript.ADAPTER.asRepeated().encodedSizeWithTag(6, value.shared_transcripts)
        size += Utterance.ADAPTER.encodedSizeWithTag(7, value.preview_utterance)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.read)
        size += Customer.ADAPTER.asRepeated().encodedSizeWithTag(9, value.conversation_customers)
        return size
      }

      // Writes tags 1, 2 and 4 to 9 in ascending order, sending nested messages through their own
      // adapters, then appends unknownFields. Tag 3 appears in the output only if it was kept
      // among the unknown bytes.
      override fun encode(writer: ProtoWriter, value: Conversation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.aux_data_response)
        Transcript.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.owned_transcripts)
        Transcript.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.shared_transcripts)
        Utterance.ADAPTER.encodeWithTag(writer, 7, value.preview_utterance)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.read)
        Customer.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.conversation_customers)
        writer.writeBytes(value.unknownFields)
      }

      // Repeated fields collect into mutable lists with one element per occurrence of tag 5, 6 or
      // 9, so a stream with tag 5 twice yields two owned transcripts. Singular fields keep the
      // last value seen. The constructor then passes the lists through immutableCopyOf.
      override fun decode(reader: ProtoReader): Conversation {
        var id: String? = null
        var merchant_token: String? = null
        var aux_data_response: String? = null
        val owned_transcripts = mutableListOf<Transcript>()
        val shared_transcripts = mutableListOf<Transcript>()
        var preview_utterance: Utterance? = null
        var read: Boolean? = null
        val conversation_customers = mutableListOf<Customer>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            4 -> aux_data_response = ProtoAdapter.STRING.decode(reader)
            5 -> owned_transcripts.add(Transcript.ADAPTER.decode(reader))
            6 -> shared_transcripts.add(Transcript.ADAPTER.decode(reader))
            7 -> preview_utterance = Utterance.ADAPTER.decode(reader)
            8 -> read = ProtoAdapter.BOOL.decode(reader)
            9 -> conversation_customers.add(Customer.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Conversation(
          id = id,
          merchant_token = merchant_token,
          aux_data_response = aux_data_response,
          owned_transcripts = owned_transcripts,
          shared_transcripts = shared_transcripts,
          preview_utterance = preview_utterance,
          read = read,
          conversation_customers = conversation_customers,
          unknownFields = unknownFields
        )
      }

      // Clears aux_data_response and redacts every element of the three message lists through
      // their own adapters. The preview utterance is redacted too, and a null one stays null
      // because of the safe call. id, merchant_token and read are kept as they are, and
      // unknownFields is dropped.
      override fun redact(value: Conversation): Conversation = value.copy(
        aux_data_response = null,
        owned_transcripts = value.owned_transcripts.redactElements(Transcript.ADAPTER),
        shared_transcripts = value.shared_transcripts.redactElements(Transcript.ADAPTER),
        preview_utterance = value.preview_utterance?.let(Utterance.ADAPTER::redact),
        conversation_customers = value.conversation_customers.redactElements(Customer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Creates Conversation instances from parcels by way of ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Conversation> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
