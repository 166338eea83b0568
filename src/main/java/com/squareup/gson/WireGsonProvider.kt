/*
 * Builds one Gson on first use, with Kotlin's default synchronized lazy. It registers a factory
 * that makes an adapter for each Wire message class and a base64 adapter for okio ByteString. A
 * message adapter writes the message's WireField fields, which it finds by reflection. It reads by
 * filling the message's nested Builder and then calling build. Field values go back through the
 * same Gson, so nested messages, lists and bytes reuse these adapters.
 */
package com.squareup.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.wire.Message
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

/**
 * The Gson that reads and writes Wire messages as JSON: a message is the object of its proto
 * fields by name. A message is read back through its Builder, so a field the JSON leaves out keeps
 * the builder's default (an empty list, no value) and the message has no unknown fields. Bytes
 * are base64.
 */
object WireGsonProvider {
  private val gson: Gson by lazy {
    GsonBuilder()
        .registerTypeAdapterFactory(MessageAdapterFactory)
        .registerTypeHierarchyAdapter(ByteString::class.java, ByteStringAdapter.nullSafe())
        .create()
  }

  @JvmStatic fun gson(): Gson = gson

  private object MessageAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
      val messageClass = type.rawType
      // Non-message types, and messages with no nested Builder, get null, so Gson picks another
      // adapter for them.
      if (!Message::class.java.isAssignableFrom(messageClass)) return null
      val builderClass = messageClass.declaredClasses.firstOrNull {
        it.simpleName == "Builder" && Message.Builder::class.java.isAssignableFrom(it)
      } ?: return null
      @Suppress("UNCHECKED_CAST")
      return MessageAdapter(gson, messageClass, builderClass) as TypeAdapter<T>
    }
  }

  private class MessageAdapter(
    private val gson: Gson,
    messageClass: Class<*>,
    private val builderClass: Class<*>
  ) : TypeAdapter<Any>() {
    /** Java messages hold their fields public, Kotlin ones private behind getters. */
    private val fields: List<Field> = messageClass.declaredFields.filter {
      // Only instance fields tagged WireField count as proto fields. Making them accessible lets
      // private Kotlin fields be read too.
      it.isAnnotationPresent(WireField::class.java) && !Modifier.isStatic(it.modifiers)
    }.onEach { it.isAccessible = true }
    /**
     * A message field with no public builder field of the same name is still written but is
     * ignored on read.
     */
    private val builderFields: Map<String, Field> = fields.mapNotNull { field ->
      runCatching { builderClass.getField(field.name) }.getOrNull()?.let { field.name to it }
    }.toMap()

    override fun write(out: JsonWriter, value: Any?) {
      if (value == null) {
        out.nullValue()
        return
      }
      out.beginObject()
      for (field in fields) {
        // Null fields are left out, so an unset optional field has no key in the JSON.
        val fieldValue = field.get(value) ?: continue
        out.name(field.name)
        @Suppress("UNCHECKED_CAST")
        (gson.getAdapter(TypeToken.get(field.genericType)) as TypeAdapter<Any>).write(out, fieldValue)
      }
      out.endObject()
    }

    override fun read(reader: JsonReader): Any? {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull()
        return null
      }
      val builder = builderClass.getDeclaredConstructor().newInstance()
      reader.beginObject()
      while (reader.hasNext()) {
        val field = builderFields[reader.nextName()]
        // Unknown names and explicit nulls are skipped, and the builder keeps its default for
        // them.
        if (field == null || reader.peek() == JsonToken.NULL) {
          reader.skipValue()
        } else {
          field.set(builder, gson.getAdapter(TypeToken.get(field.genericType)).read(reader))
        }
      }
      reader.endObject()
      // The filled builder's build method makes the message that is returned.
      return builderClass.getMethod("build").invoke(builder)
    }
  }

  private object ByteStringAdapter : TypeAdapter<ByteString>() {
    override fun write(out: JsonWriter, value: ByteString) {
      out.value(value.base64())
    }

    override fun read(reader: JsonReader): ByteString =
      reader.nextString().decodeBase64() ?: throw IllegalArgumentException("Not base64")
  }
}
