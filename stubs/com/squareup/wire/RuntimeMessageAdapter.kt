// Stand-in for Wire's reflective message adapter: encodes a message from its @WireField fields and decodes through its Builder.
package com.squareup.wire

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import okio.ByteString

/**
 * Every message adapter here reports proto2 syntax and no type URL, whatever the message class
 * declares; Wire's own message adapter is given the syntax and type URL of the message type it is
 * created for.
 */
internal class RuntimeMessageAdapter<M : Message<M, B>, B : Message.Builder<M, B>> private constructor(
  messageType: Class<M>,
  private val builderType: Class<B>,
  private val fields: List<FieldBinding>,
) : ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, messageType.kotlin, null, Syntax.PROTO_2, null, null) {
  private val byTag = fields.associateBy { it.tag }

  /** One @WireField field of the message and the Builder field of the same name. */
  class FieldBinding(
    private val messageField: Field,
    private val builderField: Field,
    wireField: WireField,
  ) {
    val name: String = messageField.name
    val tag = wireField.tag
    val label = wireField.label
    val redacted = wireField.redacted
    private val keyAdapterString = wireField.keyAdapter
    private val adapterString = wireField.adapter

    /** The adapter of one value: an element for repeated fields, an entry for maps. */
    val singleAdapter: ProtoAdapter<Any?> by lazy {
      @Suppress("UNCHECKED_CAST")
      if (keyAdapterString.isNotEmpty()) {
        ProtoAdapter.newMapAdapter(ProtoAdapter.get(keyAdapterString), ProtoAdapter.get(adapterString)) as ProtoAdapter<Any?>
      } else {
        ProtoAdapter.get(adapterString) as ProtoAdapter<Any?>
      }
    }

    /** The adapter of the whole field value. */
    @Suppress("UNCHECKED_CAST")
    val adapter: ProtoAdapter<Any?> by lazy {
      when {
        keyAdapterString.isNotEmpty() -> singleAdapter
        label == WireField.Label.PACKED -> singleAdapter.asPacked() as ProtoAdapter<Any?>
        label == WireField.Label.REPEATED -> singleAdapter.asRepeated() as ProtoAdapter<Any?>
        else -> singleAdapter
      }
    }

    val isMap: Boolean get() = keyAdapterString.isNotEmpty()

    fun get(message: Any): Any? = messageField.get(message)
    fun getFromBuilder(builder: Any): Any? = builderField.get(builder)
    fun set(builder: Any, value: Any?) = builderField.set(builder, value)
  }

  override fun encodedSize(value: M): Int =
    fields.sumOf { it.adapter.encodedSizeWithTag(it.tag, it.get(value)) } + value.unknownFields.size

  override fun encode(writer: ProtoWriter, value: M) {
    for (field in fields) field.adapter.encodeWithTag(writer, field.tag, field.get(value))
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): M {
    val builder = builderType.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
    val lists = HashMap<FieldBinding, MutableList<Any?>>()
    val maps = HashMap<FieldBinding, MutableMap<Any?, Any?>>()
    val unknownFields = reader.forEachTag { tag ->
      val field = byTag[tag]
      if (field == null) {
        reader.readUnknownField(tag)
      } else {
        try {
          val value = field.singleAdapter.decode(reader)
          when {
            field.isMap -> maps.getOrPut(field) { LinkedHashMap() }.putAll(value as Map<*, *>)
            field.label.isRepeated -> lists.getOrPut(field) { ArrayList() }.add(value)
            else -> field.set(builder, value)
          }
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
      }
    }
    for ((field, list) in lists) field.set(builder, list)
    for ((field, map) in maps) field.set(builder, map)
    builder.addUnknownFields(unknownFields)
    return builder.build()
  }

  /** Redacted fields are cleared (a required one cannot be), nested messages are redacted, unknown fields dropped. */
  override fun redact(value: M): M {
    val builder = value.newBuilder()
    for (field in fields) {
      val current = field.getFromBuilder(builder) ?: continue
      if (field.redacted) {
        if (field.label == WireField.Label.REQUIRED) {
          throw UnsupportedOperationException("Field '${field.name}' is required and cannot be redacted.")
        }
        field.set(builder, if (field.label.isRepeated) emptyList<Any?>() else if (field.isMap) emptyMap<Any?, Any?>() else null)
      } else if (Message::class.java.isAssignableFrom(field.singleAdapter.type?.java ?: Any::class.java)) {
        field.set(builder, when (current) {
          is List<*> -> current.map { field.singleAdapter.redact(it) }
          is Map<*, *> -> current.mapValues { field.singleAdapter.redact(it.value) }
          else -> field.singleAdapter.redact(current)
        })
      }
    }
    builder.clearUnknownFields()
    return builder.build()
  }

  override fun toString(value: M): String = messageToString(value)

  companion object {
    fun <M : Message<M, B>, B : Message.Builder<M, B>> create(messageType: Class<M>): RuntimeMessageAdapter<M, B> {
      @Suppress("UNCHECKED_CAST")
      val builderType = Class.forName(messageType.name + "\$Builder", true, messageType.classLoader) as Class<B>
      val fields = wireFields(messageType).map { (field, wireField) ->
        val builderField = builderType.getDeclaredField(field.name).also { it.isAccessible = true }
        FieldBinding(field, builderField, wireField)
      }
      return RuntimeMessageAdapter(messageType, builderType, fields)
    }

    private fun wireFields(type: Class<*>): List<Pair<Field, WireField>> =
      type.declaredFields.mapNotNull { field ->
        val wireField = field.getAnnotation(WireField::class.java)
        if (wireField == null || Modifier.isStatic(field.modifiers)) null
        else field.also { it.isAccessible = true } to wireField
      }

    /** "Type{a=1, b=[x, y]}" with unset fields and empty lists left out and redacted ones shown as ██. */
    fun messageToString(message: Message<*, *>): String {
      val parts = ArrayList<String>()
      for ((field, wireField) in wireFields(message.javaClass)) {
        val value = field.get(message) ?: continue
        if (value is Collection<*> && value.isEmpty()) continue
        if (value is Map<*, *> && value.isEmpty()) continue
        parts += "${field.name}=${if (wireField.redacted) "██" else value}"
      }
      return parts.joinToString(prefix = "${message.javaClass.simpleName}{", separator = ", ", postfix = "}")
    }
  }
}
