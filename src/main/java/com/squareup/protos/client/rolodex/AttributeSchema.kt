/*
 * Defines the protobuf messages for a merchant's customer-field schema and for one field's value
 * on a contact, along with their Wire adapters. AttributeSchema holds a version string, a list of
 * AttributeDefinition messages and a list of keys. Attribute carries a key, name and Type, plus a
 * nested Data message holding the value. Type is the enum that both kinds of message use for their
 * type field. Each adapter delegates nested fields to the nested type's ADAPTER: encoding a schema
 * runs through AttributeDefinition.ADAPTER and Type.ADAPTER, and encoding an Attribute runs
 * through Data.ADAPTER and on into the GlobalAddress and DateTime adapters. Redaction follows the
 * same chain, clearing unknown fields at every level it reaches. Unrecognised tags and
 * unrecognised Type numbers are kept as unknown fields and written back when the message is
 * encoded again.
 */
package com.squareup.protos.client.rolodex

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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * The merchant's customer fields: their definitions and the order they are shown in.
 */
class AttributeSchema(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  attribute_definitions: List<AttributeSchema.AttributeDefinition> = emptyList(),
  attribute_keys_in_order: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AttributeSchema, AttributeSchema.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 2, with one length-delimited record per definition. The list keeps the order given or
   * decoded, and equals and hashCode follow that order, so the same definitions in another order
   * make an unequal message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema${'$'}AttributeDefinition#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attribute_definitions: List<AttributeSchema.AttributeDefinition> = immutableCopyOf("attribute_definitions", attribute_definitions)

  /**
   * Tag 3, with one record per key. Nothing here checks that the keys match keys in
   * attribute_definitions or that they are unique; duplicates are stored and encoded as given.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attribute_keys_in_order: List<String> = immutableCopyOf("attribute_keys_in_order", attribute_keys_in_order)

  /**
   * The builder starts with this message's lists and unknown fields. Calling build on it yields a
   * new message; this one is never changed.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.attribute_definitions = attribute_definitions
    builder.attribute_keys_in_order = attribute_keys_in_order
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes, version and both lists must all match, and the lists are compared element by
   * element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AttributeSchema) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (attribute_definitions != other.attribute_definitions) return false
    if (attribute_keys_in_order != other.attribute_keys_in_order) return false
    return true
  }

  /**
   * Cached after the first call unless the result comes to 0. Lists add their order-sensitive List
   * hash. With unknownFields u, version v, definitions d and keys k, the result is ((u*37 + v)*37
   * + d)*37 + k, where a null version gives v = 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (version?.hashCode() ?: 0)
    result = result * 37 + attribute_definitions.hashCode()
    result = result * 37 + attribute_keys_in_order.hashCode()
    hashCode = result
    return result
  }

  /**
   * Empty lists and a null version are left out. Definitions print through their own toString,
   * while the keys, like version, go through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    if (attribute_definitions.isNotEmpty()) result += """attribute_definitions=$attribute_definitions"""
    if (attribute_keys_in_order.isNotEmpty()) result += """attribute_keys_in_order=${sanitize(attribute_keys_in_order)}"""
    return result.joinToString(prefix = "AttributeSchema{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value. Lists passed in go through immutableCopyOf
   * in the constructor.
   */
  fun copy(
    version: String? = this.version,
    attribute_definitions: List<AttributeSchema.AttributeDefinition> = this.attribute_definitions,
    attribute_keys_in_order: List<String> = this.attribute_keys_in_order,
    unknownFields: ByteString = this.unknownFields
  ): AttributeSchema = AttributeSchema(version, attribute_definitions, attribute_keys_in_order,
      unknownFields)

  /**
   * Lists default to empty and scalars to null, so building without calling any setter yields a
   * schema with every field unset.
   */
  class Builder : Message.Builder<AttributeSchema, Builder>() {
    @JvmField
    var version: String? = null

    @JvmField
    var attribute_definitions: List<AttributeSchema.AttributeDefinition> = emptyList()

    @JvmField
    var attribute_keys_in_order: List<String> = emptyList()

    fun version(version: String?): Builder {
      this.version = version
      return this
    }

    // Throws through checkElementsNotNull if any element is null. Otherwise the list is stored by
    // reference and only goes through immutableCopyOf when build runs.
    fun attribute_definitions(attribute_definitions: List<AttributeSchema.AttributeDefinition>): Builder {
      checkElementsNotNull(attribute_definitions)
      this.attribute_definitions = attribute_definitions
      return this
    }

    // Same element null check as the definitions setter.
    fun attribute_keys_in_order(attribute_keys_in_order: List<String>): Builder {
      checkElementsNotNull(attribute_keys_in_order)
      this.attribute_keys_in_order = attribute_keys_in_order
      return this
    }

    // Unknown fields come from buildUnknownFields, which collects whatever addUnknownFields
    // received, including those newBuilder copied in.
    override fun build(): AttributeSchema = AttributeSchema(
      version = version,
      attribute_definitions = attribute_definitions,
      attribute_keys_in_order = attribute_keys_in_order,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One field's value on a contact. data_ holds the typed value; fallback_value is shown when
   * the value cannot be read as its type.
   */
  class Attribute(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val key: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema${'$'}Type#ADAPTER"
    )
    @JvmField
    val type: AttributeSchema.Type? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_visible_in_profile: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema${'$'}Attribute${'$'}Data#ADAPTER"
    )
    @JvmField
    val data_: AttributeSchema.Attribute.Data? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val fallback_value: String? = null,
    enum_options: List<String> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val enum_allow_multiple: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Attribute, Attribute.Builder>(ADAPTER, unknownFields) {
    /** An enum attribute's choices. */
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * Tag 7 here, while AttributeDefinition uses tag 6 for its enum_options, so the two lists sit
     * at different wire positions. The strings are written one record each, in list order.
     */
    @JvmField
    val enum_options: List<String> = immutableCopyOf("enum_options", enum_options)

    /**
     * Copies all eight fields and the unknown bytes; data_ is handed over as the same Data
     * instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.key = key
      builder.name = name
      builder.type = type
      builder.is_visible_in_profile = is_visible_in_profile
      builder.data_ = data_
      builder.fallback_value = fallback_value
      builder.enum_options = enum_options
      builder.enum_allow_multiple = enum_allow_multiple
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * data_ is compared through Data.equals, so two attributes are equal only when their nested
     * values and nested unknown fields also match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Attribute) return false
      if (unknownFields != other.unknownFields) return false
      if (key != other.key) return false
      if (name != other.name) return false
      if (type != other.type) return false
      if (is_visible_in_profile != other.is_visible_in_profile) return false
      if (data_ != other.data_) return false
      if (fallback_value != other.fallback_value) return false
      if (enum_options != other.enum_options) return false
      if (enum_allow_multiple != other.enum_allow_multiple) return false
      return true
    }

    /**
     * Folds the eight fields after unknownFields in constructor order, each as result*37 plus its
     * hash, with null as 0. enum_options adds its List hash and data_ adds the hash Data computes
     * for itself.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (is_visible_in_profile?.hashCode() ?: 0)
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + (fallback_value?.hashCode() ?: 0)
      result = result * 37 + enum_options.hashCode()
      result = result * 37 + (enum_allow_multiple?.hashCode() ?: 0)
      hashCode = result
      return result
    }

    /**
     * type prints as the constant name and data_ through Data.toString. Strings and enum_options
     * go through sanitize, and null or empty fields are skipped.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (key != null) result += """key=${sanitize(key)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (type != null) result += """type=$type"""
      if (is_visible_in_profile != null) result += """is_visible_in_profile=$is_visible_in_profile"""
      if (data_ != null) result += """data_=$data_"""
      if (fallback_value != null) result += """fallback_value=${sanitize(fallback_value)}"""
      if (enum_options.isNotEmpty()) result += """enum_options=${sanitize(enum_options)}"""
      if (enum_allow_multiple != null) result += """enum_allow_multiple=$enum_allow_multiple"""
      return result.joinToString(prefix = "Attribute{", separator = ", ", postfix = "}")
    }

    fun copy(
      key: String? = this.key,
      name: String? = this.name,
      type: AttributeSchema.Type? = this.type,
      is_visible_in_profile: Boolean? = this.is_visible_in_profile,
      data_: AttributeSchema.Attribute.Data? = this.data_,
      fallback_value: String? = this.fallback_value,
      enum_options: List<String> = this.enum_options,
      enum_allow_multiple: Boolean? = this.enum_allow_multiple,
      unknownFields: ByteString = this.unknownFields
    ): Attribute = Attribute(key, name, type, is_visible_in_profile, data_, fallback_value,
        enum_options, enum_allow_multiple, unknownFields)

    /**
     * Every field starts null or empty and build passes them as they stand, so fields never set
     * stay unset in the message and are not encoded.
     */
    class Builder : Message.Builder<Attribute, Builder>() {
      @JvmField
      var key: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var type: AttributeSchema.Type? = null

      @JvmField
      var is_visible_in_profile: Boolean? = null

      @JvmField
      var data_: AttributeSchema.Attribute.Data? = null

      @JvmField
      var fallback_value: String? = null

      @JvmField
      var enum_options: List<String> = emptyList()

      @JvmField
      var enum_allow_multiple: Boolean? = null

      fun key(key: String?): Builder {
        this.key = key
        return this
      }

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun type(type: AttributeSchema.Type?): Builder {
        this.type = type
        return this
      }

      fun is_visible_in_profile(is_visible_in_profile: Boolean?): Builder {
        this.is_visible_in_profile = is_visible_in_profile
        return this
      }

      fun data_(data_: AttributeSchema.Attribute.Data?): Builder {
        this.data_ = data_
        return this
      }

      fun fallback_value(fallback_value: String?): Builder {
        this.fallback_value = fallback_value
        return this
      }

      override fun build(): Attribute = Attribute(
        key = key,
        name = name,
        type = type,
        is_visible_in_profile = is_visible_in_profile,
        data_ = data_,
        fallback_value = fallback_value,
        enum_options = enum_options,
        enum_allow_multiple = enum_allow_multiple,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The value, in the member that matches the attribute's type.
     */
    class Data(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val number_text: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      @JvmField
      val boolean_: Boolean? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val text: String? = null,
      enum_values: List<String> = emptyList(),
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val phone: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val email: String? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
      )
      @JvmField
      val address: GlobalAddress? = null,
      @field:WireField(
        tag = 8,
        adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
      )
      @JvmField
      val date: DateTime? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Data, Data.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      @JvmField
      val enum_values: List<String> = immutableCopyOf("enum_values", enum_values)

      /**
       * Hands address and date to the builder as the same instances, along with the enum_values
       * list.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.number_text = number_text
        builder.boolean_ = boolean_
        builder.text = text
        builder.enum_values = enum_values
        builder.phone = phone
        builder.email = email
        builder.address = address
        builder.date = date
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * All eight members are compared, address and date through their own equals. Nothing here
       * limits a Data to one set member, so a message with an extra member set differs from one
       * without it.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Data) return false
        if (unknownFields != other.unknownFields) return false
        if (number_text != other.number_text) return false
        if (boolean_ != other.boolean_) return false
        if (text != other.text) return false
        if (enum_values != other.enum_values) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (address != other.address) return false
        if (date != other.date) return false
        return true
      }

      /**
       * Uses the same scheme as the other messages: unknownFields first, then each member in
       * declaration order as result*37 plus its hash. Nulls add 0 and enum_values adds its List
       * hash.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (number_text?.hashCode() ?: 0)
        result = result * 37 + (boolean_?.hashCode() ?: 0)
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + enum_values.hashCode()
        result = result * 37 + (phone?.hashCode() ?: 0)
        result = result * 37 + (email?.hashCode() ?: 0)
        result = result * 37 + (address?.hashCode() ?: 0)
        result = result * 37 + (date?.hashCode() ?: 0)
        hashCode = result
        return result
      }

      /**
       * address and date print through their own toString rather than sanitize; number_text, text,
       * phone and email are sanitized.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (number_text != null) result += """number_text=${sanitize(number_text)}"""
        if (boolean_ != null) result += """boolean_=$boolean_"""
        if (text != null) result += """text=${sanitize(text)}"""
        if (enum_values.isNotEmpty()) result += """enum_values=${sanitize(enum_values)}"""
        if (phone != null) result += """phone=${sanitize(phone)}"""
        if (email != null) result += """email=${sanitize(email)}"""
        if (address != null) result += """address=$address"""
        if (date != null) result += """date=$date"""
        return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
      }

      fun copy(
        number_text: String? = this.number_text,
        boolean_: Boolean? = this.boolean_,
        text: String? = this.text,
        enum_values: List<String> = this.enum_values,
        phone: String? = this.phone,
        email: String? = this.email,
        address: GlobalAddress? = this.address,
        date: DateTime? = this.date,
        unknownFields: ByteString = this.unknownFields
      ): Data = Data(number_text, boolean_, text, enum_values, phone, email, address, date,
          unknownFields)

      /**
       * Mirrors Data's eight members, and each chaining setter returns this builder so calls can
       * be strung together before build.
       */
      class Builder : Message.Builder<Data, Builder>() {
        @JvmField
        var number_text: String? = null

        @JvmField
        var boolean_: Boolean? = null

        @JvmField
        var text: String? = null

        @JvmField
        var enum_values: List<String> = emptyList()

        @JvmField
        var phone: String? = null

        @JvmField
        var email: String? = null

        @JvmField
        var address: GlobalAddress? = null

        @JvmField
        var date: DateTime? = null

        fun number_text(number_text: String?): Builder {
          this.number_text = number_text
          return this
        }

        fun boolean_(boolean_: Boolean?): Builder {
          this.boolean_ = boolean_
          return this
        }

        fun text(text: String?): Builder {
          this.text = text
          return this
        }

        // Rejects a list that holds a null element before storing it.
        fun enum_values(enum_values: List<String>): Builder {
          checkElementsNotNull(enum_values)
          this.enum_values = enum_values
          return this
        }

        fun phone(phone: String?): Builder {
          this.phone = phone
          return this
        }

        fun email(email: String?): Builder {
          this.email = email
          return this
        }

        fun address(address: GlobalAddress?): Builder {
          this.address = address
          return this
        }

        fun date(date: DateTime?): Builder {
          this.date = date
          return this
        }

        override fun build(): Data = Data(
          number_text = number_text,
          boolean_ = boolean_,
          text = text,
          enum_values = enum_values,
          phone = phone,
          email = email,
          address = address,
          date = date,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Holds ADAPTER, CREATOR and serialVersionUID for Data; Attribute.ADAPTER calls this ADAPTER
       * for its tag 5.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
          FieldEncoding.LENGTH_DELIMITED,
          Data::class,
          "type.googleapis.com/squareup.client.rolodex.AttributeSchema.Attribute.Data",
          Syntax.PROTO_2,
          null
        ) {
          // Adds every set member regardless of the others. For boolean_ = true and text = "ab"
          // alone, the size is the unknown bytes plus 2 for the boolean (key 16, value 1) plus 4
          // for the text (key 26, length 2, two bytes).
          override fun encodedSize(value: Data): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.number_text)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.boolean_)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.enum_values)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.email)
            size += GlobalAddress.ADAPTER.encodedSizeWithTag(7, value.address)
            size += DateTime.ADAPTER.encodedSizeWithTag(8, value.date)
            return size
          }

          // Members go out in tag order 1 to 8, with address and date written by their own
          // adapters, then the kept unknown bytes.
          override fun encode(writer: ProtoWriter, value: Data) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.number_text)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.boolean_)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.enum_values)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.email)
            GlobalAddress.ADAPTER.encodeWithTag(writer, 7, value.address)
            DateTime.ADAPTER.encodeWithTag(writer, 8, value.date)
            writer.writeBytes(value.unknownFields)
          }

          // Scalar members keep the last value seen for their tag, and enum_values collects every
          // tag-4 record. address and date are decoded by their own adapters, so an exception
          // thrown there ends this decode too.
          override fun decode(reader: ProtoReader): Data {
            var number_text: String? = null
            var boolean_: Boolean? = null
            var text: String? = null
            val enum_values = mutableListOf<String>()
            var phone: String? = null
            var email: String? = null
            var address: GlobalAddress? = null
            var date: DateTime? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> number_text = ProtoAdapter.STRING.decode(reader)
                2 -> boolean_ = ProtoAdapter.BOOL.decode(reader)
                3 -> text = ProtoAdapter.STRING.decode(reader)
                // Appends instead of assigning, so three tag-4 records give a three-element list
                // in wire order.
                4 -> enum_values.add(ProtoAdapter.STRING.decode(reader))
                5 -> phone = ProtoAdapter.STRING.decode(reader)
                6 -> email = ProtoAdapter.STRING.decode(reader)
                // If either tag appears twice, the later decoded value replaces the earlier one
                // rather than being merged with it.
                7 -> address = GlobalAddress.ADAPTER.decode(reader)
                8 -> date = DateTime.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Data(
              number_text = number_text,
              boolean_ = boolean_,
              text = text,
              enum_values = enum_values,
              phone = phone,
              email = email,
              address = address,
              date = date,
              unknownFields = unknownFields
            )
          }

          // Strings and enum_values are kept. address and date are replaced by what their own
          // adapters' redact returns, and a null one stays null through ?.let.
          override fun redact(value: Data): Data = value.copy(
            address = value.address?.let(GlobalAddress.ADAPTER::redact),
            date = value.date?.let(DateTime.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Lets Android rebuild a Data from a Parcel through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Holds Attribute's adapter, which none of AttributeSchema's own adapter methods call, since
     * the schema lists only AttributeDefinition values.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Attribute> = object : ProtoAdapter<Attribute>(
        FieldEncoding.LENGTH_DELIMITED,
        Attribute::class,
        "type.googleapis.com/squareup.client.rolodex.AttributeSchema.Attribute",
        Syntax.PROTO_2,
        null
      ) {
        // type is sized by Type.ADAPTER as a varint: EMAIL (6) under tag 3 costs 2 bytes, key 24
        // and value 6. data_ adds the nested Data's full size plus its key and length.
        override fun encodedSize(value: Attribute): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += AttributeSchema.Type.ADAPTER.encodedSizeWithTag(3, value.type)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_visible_in_profile)
          size += AttributeSchema.Attribute.Data.ADAPTER.encodedSizeWithTag(5, value.data_)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.fallback_value)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.enum_options)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enum_allow_multiple)
          return size
        }

        // Writes the fields in tag order, with enum_options expanding to one tag-7 record per
        // string, then the unknown bytes kept from decoding.
        override fun encode(writer: ProtoWriter, value: Attribute) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          AttributeSchema.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_visible_in_profile)
          AttributeSchema.Attribute.Data.ADAPTER.encodeWithTag(writer, 5, value.data_)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.fallback_value)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.enum_options)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enum_allow_multiple)
          writer.writeBytes(value.unknownFields)
        }

        // Starts with every field unset and fills in only what the stream holds, so a message that
        // lacks a tag decodes with that field null or empty.
        override fun decode(reader: ProtoReader): Attribute {
          var key: String? = null
          var name: String? = null
          var type: AttributeSchema.Type? = null
          var is_visible_in_profile: Boolean? = null
          var data_: AttributeSchema.Attribute.Data? = null
          var fallback_value: String? = null
          val enum_options = mutableListOf<String>()
          var enum_allow_multiple: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              // A number that Type.fromValue does not know makes Type.ADAPTER throw, and the catch
              // keeps the number instead of failing the whole decode.
              3 -> try {
                type = AttributeSchema.Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // The raw number is saved as an unknown varint under tag 3 and type stays null.
                // For wire value 9, a later encode writes nothing for type but emits tag 3 with
                // value 9 from the unknown bytes.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> is_visible_in_profile = ProtoAdapter.BOOL.decode(reader)
              5 -> data_ = AttributeSchema.Attribute.Data.ADAPTER.decode(reader)
              6 -> fallback_value = ProtoAdapter.STRING.decode(reader)
              7 -> enum_options.add(ProtoAdapter.STRING.decode(reader))
              8 -> enum_allow_multiple = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // enum_options is passed as the mutable list built during decoding; the constructor
          // stores the result of immutableCopyOf on it.
          return Attribute(
            key = key,
            name = name,
            type = type,
            is_visible_in_profile = is_visible_in_profile,
            data_ = data_,
            fallback_value = fallback_value,
            enum_options = enum_options,
            enum_allow_multiple = enum_allow_multiple,
            unknownFields = unknownFields
          )
        }

        // Clears unknown fields here and, through Data.ADAPTER.redact, inside data_ together with
        // its address and date. key, name and the other scalar fields are unchanged.
        override fun redact(value: Attribute): Attribute = value.copy(
          data_ = value.data_?.let(AttributeSchema.Attribute.Data.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Attribute> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Describes a field's definition within the schema. It shares key, name, type, visibility and
   * enum settings with Attribute but carries is_default instead of a value. From tag 5 on, its
   * numbers differ from Attribute's: is_default is 5, enum_options 6 and enum_allow_multiple 7,
   * where Attribute uses 5 for data_, 7 for enum_options and 8 for enum_allow_multiple. Bytes
   * written by one adapter would therefore put fields in the wrong place if read by the other.
   */
  class AttributeDefinition(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val key: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema${'$'}Type#ADAPTER"
    )
    @JvmField
    val type: AttributeSchema.Type? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_visible_in_profile: Boolean? = null,
    /**
     * True for the fields every merchant has (name, email, ...), false for custom ones.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_default: Boolean? = null,
    enum_options: List<String> = emptyList(),
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val enum_allow_multiple: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<AttributeDefinition, AttributeDefinition.Builder>(ADAPTER, unknownFields) {
    /** An enum attribute's choices. */
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * Declared in the class body because the constructor parameter of the same name only feeds
     * immutableCopyOf; every other member of this class reads this property.
     */
    @JvmField
    val enum_options: List<String> = immutableCopyOf("enum_options", enum_options)

    /**
     * Copies all seven fields and the unknown bytes into a fresh builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.key = key
      builder.name = name
      builder.type = type
      builder.is_visible_in_profile = is_visible_in_profile
      builder.is_default = is_default
      builder.enum_options = enum_options
      builder.enum_allow_multiple = enum_allow_multiple
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Seven fields plus the unknown bytes must match, and the list is compared in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AttributeDefinition) return false
      if (unknownFields != other.unknownFields) return false
      if (key != other.key) return false
      if (name != other.name) return false
      if (type != other.type) return false
      if (is_visible_in_profile != other.is_visible_in_profile) return false
      if (is_default != other.is_default) return false
      if (enum_options != other.enum_options) return false
      if (enum_allow_multiple != other.enum_allow_multiple) return false
      return true
    }

    /**
     * With unknownFields u and fields k, n, t, vis, def, opts and multi, the result is
     * ((((((u*37+k)*37+n)*37+t)*37+vis)*37+def)*37+opts)*37+multi. Nulls count as 0, and the value
     * is cached unless it comes to 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (is_visible_in_profile?.hashCode() ?: 0)
      result = result * 37 + (is_default?.hashCode() ?: 0)
      result = result * 37 + enum_options.hashCode()
      result = result * 37 + (enum_allow_multiple?.hashCode() ?: 0)
      hashCode = result
      return result
    }

    /**
     * Booleans and type print raw, strings and enum_options are sanitized, and unset fields are
     * skipped.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (key != null) result += """key=${sanitize(key)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (type != null) result += """type=$type"""
      if (is_visible_in_profile != null) result += """is_visible_in_profile=$is_visible_in_profile"""
      if (is_default != null) result += """is_default=$is_default"""
      if (enum_options.isNotEmpty()) result += """enum_options=${sanitize(enum_options)}"""
      if (enum_allow_multiple != null) result += """enum_allow_multiple=$enum_allow_multiple"""
      return result.joinToString(prefix = "AttributeDefinition{", separator = ", ", postfix = "}")
    }

    fun copy(
      key: String? = this.key,
      name: String? = this.name,
      type: AttributeSchema.Type? = this.type,
      is_visible_in_profile: Boolean? = this.is_visible_in_profile,
      is_default: Boolean? = this.is_default,
      enum_options: List<String> = this.enum_options,
      enum_allow_multiple: Boolean? = this.enum_allow_multiple,
      unknownFields: ByteString = this.unknownFields
    ): AttributeDefinition = AttributeDefinition(key, name, type, is_visible_in_profile, is_default,
        enum_options, enum_allow_multiple, unknownFields)

    class Builder : Message.Builder<AttributeDefinition, Builder>() {
      @JvmField
      var key: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var type: AttributeSchema.Type? = null

      @JvmField
      var is_visible_in_profile: Boolean? = null

      @JvmField
      var is_default: Boolean? = null

      @JvmField
      var enum_options: List<String> = emptyList()

      @JvmField
      var enum_allow_multiple: Boolean? = null

      fun key(key: String?): Builder {
        this.key = key
        return this
      }

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun type(type: AttributeSchema.Type?): Builder {
        this.type = type
        return this
      }

      fun is_visible_in_profile(is_visible_in_profile: Boolean?): Builder {
        this.is_visible_in_profile = is_visible_in_profile
        return this
      }

      fun is_default(is_default: Boolean?): Builder {
        this.is_default = is_default
        return this
      }

      override fun build(): AttributeDefinition = AttributeDefinition(
        key = key,
        name = name,
        type = type,
        is_visible_in_profile = is_visible_in_profile,
        is_default = is_default,
        enum_options = enum_options,
        enum_allow_multiple = enum_allow_multiple,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AttributeDefinition> = object : ProtoAdapter<AttributeDefinition>(
        FieldEncoding.LENGTH_DELIMITED,
        AttributeDefinition::class,
        "type.googleapis.com/squareup.client.rolodex.AttributeSchema.AttributeDefinition",
        Syntax.PROTO_2,
        null
      ) {
        // Each boolean under tags 4, 5 and 7 costs 2 bytes when set, one key byte and one value
        // byte. For is_default = false under tag 5, that is key 40 and value 0.
        override fun encodedSize(value: AttributeDefinition): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += AttributeSchema.Type.ADAPTER.encodedSizeWithTag(3, value.type)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_visible_in_profile)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_default)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.enum_options)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enum_allow_multiple)
          return size
        }

        // Writes in tag order 1 to 7, then the retained unknown bytes, matching the sum in
        // encodedSize.
        override fun encode(writer: ProtoWriter, value: AttributeDefinition) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          AttributeSchema.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_visible_in_profile)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_default)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.enum_options)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enum_allow_multiple)
          writer.writeBytes(value.unknownFields)
        }

        // Fields whose tags are absent stay null, and enum_options stays empty, so decoding zero
        // bytes gives a definition with every field unset.
        override fun decode(reader: ProtoReader): AttributeDefinition {
          var key: String? = null
          var name: String? = null
          var type: AttributeSchema.Type? = null
          var is_visible_in_profile: Boolean? = null
          var is_default: Boolean? = null
          val enum_options = mutableListOf<String>()
          var enum_allow_multiple: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              // Same handling as in Attribute: an unknown Type number leaves type null and
              // survives as an unknown varint under tag 3.
              3 -> try {
                type = AttributeSchema.Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> is_visible_in_profile = ProtoAdapter.BOOL.decode(reader)
              5 -> is_default = ProtoAdapter.BOOL.decode(reader)
              6 -> enum_options.add(ProtoAdapter.STRING.decode(reader))
              7 -> enum_allow_multiple = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AttributeDefinition(
            key = key,
            name = name,
            type = type,
            is_visible_in_profile = is_visible_in_profile,
            is_default = is_default,
            enum_options = enum_options,
            enum_allow_multiple = enum_allow_multiple,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped; the schema adapter calls this for each element of
        // attribute_definitions.
        override fun redact(value: AttributeDefinition): AttributeDefinition = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<AttributeDefinition> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries the wire number in value; Attribute and AttributeDefinition both store their tag-3
   * field as this type.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    /**
     * Number 0, also passed to EnumAdapter below as its default constant.
     */
    UNKNOWN(0),
    NUMBER(1),
    BOOLEAN(2),
    TEXT(3),
    ENUM(4),
    PHONE(5),
    EMAIL(6),
    ADDRESS(7),
    DATE(8),
    ;

    companion object {
      /**
       * Encodes a constant as its value varint and decodes through fromValue. A number with no
       * constant, such as 9, makes decode throw EnumConstantNotFoundException, which the message
       * adapters catch.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_2,
        UNKNOWN
      ) {
        // Delegates to the companion fromValue so the adapter and Java callers share one mapping.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * The constant with this wire number, or null for any other number.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> NUMBER
        2 -> BOOLEAN
        3 -> TEXT
        4 -> ENUM
        5 -> PHONE
        6 -> EMAIL
        7 -> ADDRESS
        8 -> DATE
        else -> null
      }
    }
  }

  /**
   * The top-level adapter; encoding a schema calls the definition and Type adapters below it.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AttributeSchema> = object : ProtoAdapter<AttributeSchema>(
      FieldEncoding.LENGTH_DELIMITED,
      AttributeSchema::class,
      "type.googleapis.com/squareup.client.rolodex.AttributeSchema",
      Syntax.PROTO_2,
      null
    ) {
      // Each definition contributes its own encodedSize plus a key and a length prefix, and each
      // key string adds a key byte, a length and its bytes. An empty list adds 0.
      override fun encodedSize(value: AttributeSchema): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += AttributeSchema.AttributeDefinition.ADAPTER.asRepeated().encodedSizeWithTag(2, value.attribute_definitions)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.attribute_keys_in_order)
        return size
      }

      // Writes the version first, then every definition in list order, then every key, then the
      // unknown bytes. The list order written is the order decode rebuilds.
      override fun encode(writer: ProtoWriter, value: AttributeSchema) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        AttributeSchema.AttributeDefinition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attribute_definitions)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.attribute_keys_in_order)
        writer.writeBytes(value.unknownFields)
      }

      // Both lists start empty and grow as tag-2 and tag-3 records arrive, so records interleaved
      // on the wire still land in the right list in their own relative order.
      override fun decode(reader: ProtoReader): AttributeSchema {
        var version: String? = null
        val attribute_definitions = mutableListOf<AttributeSchema.AttributeDefinition>()
        val attribute_keys_in_order = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record is decoded by AttributeDefinition.ADAPTER, which in turn hands its
            // tag 3 to Type.ADAPTER.
            2 -> attribute_definitions.add(AttributeSchema.AttributeDefinition.ADAPTER.decode(reader))
            3 -> attribute_keys_in_order.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AttributeSchema(
          version = version,
          attribute_definitions = attribute_definitions,
          attribute_keys_in_order = attribute_keys_in_order,
          unknownFields = unknownFields
        )
      }

      // redactElements runs AttributeDefinition.ADAPTER.redact on every definition, so unknown
      // fields are cleared at both levels; version and the keys are kept.
      override fun redact(value: AttributeSchema): AttributeSchema = value.copy(
        attribute_definitions = value.attribute_definitions.redactElements(AttributeSchema.AttributeDefinition.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Built from ADAPTER, like the creators of the nested messages.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AttributeSchema> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
