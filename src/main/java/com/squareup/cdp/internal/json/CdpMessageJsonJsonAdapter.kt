/*
 * Converts CdpMessageJson to and from a JSON object with fourteen named members, using per-type
 * delegate adapters obtained from Moshi at construction. Reading matches each name against a
 * prebuilt options table and stores values in nullable locals. It skips unknown names, and only
 * after the object closes does it check that every required field appeared. Writing emits all
 * fourteen names in a fixed order. The two timestamp delegates carry the CdpTimestamp qualifier,
 * so Moshi resolves them to an adapter registered for that qualifier instead of its plain Long
 * handling.
 */
package com.squareup.cdp.internal.json

import com.squareup.cdp.internal.json.context.CdpContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CdpMessageJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CdpMessageJson>() {
  /**
   * selectName returns a name's position in this list, so "context" yields 11; the branch numbers
   * in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of( "apiMethod", "entityType", "entityId", "eventName",
      "groupId", "anonymousId", "integrations", "messageId",
      "originalTimestamp", "timestamp", "apiKey", "context",
      "properties", "traits")

  /**
   * Shared by the four required string fields apiMethod, entityType, messageId and apiKey; the
   * name argument only labels error paths.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "apiMethod")

  /**
   * Shared by entityId, eventName, groupId and anonymousId, which may be absent or JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "entityId")

  private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
      moshi.adapter<Map<String, Boolean>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Boolean::class.javaObjectType), emptySet(), "integrations")

  /**
   * getFieldJsonQualifierAnnotations reads the qualifier back from this field by its name string,
   * so renaming the field without that string would silently drop the qualifier.
   */
  @CdpTimestamp
  private val longAtCdpTimestampAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType!!, Types.getFieldJsonQualifierAnnotations(CdpMessageJsonJsonAdapter::class.java, "longAtCdpTimestampAdapter"), "originalTimestamp")

  /**
   * Same lookup as above, but on the boxed Long type so that a JSON null can become a null
   * timestamp.
   */
  @CdpTimestamp
  private val nullableLongAtCdpTimestampAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, Types.getFieldJsonQualifierAnnotations(CdpMessageJsonJsonAdapter::class.java, "nullableLongAtCdpTimestampAdapter"), "timestamp")

  private val cdpContextAdapter: JsonAdapter<CdpContext> =
      moshi.adapter<CdpContext>(CdpContext::class.java, emptySet(), "context")

  /**
   * Used for both properties and traits; since the value type is Any, nested values come back in
   * whatever generic form Moshi decodes them to.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Any::class.javaObjectType), emptySet(), "properties")

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("CdpMessageJson").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): CdpMessageJson {
    // Required fields also start as null, so their absence can be detected after the loop rather
    // than mid-stream.
    var apiMethod: String? = null
    var entityType: String? = null
    var entityId: String? = null
    var eventName: String? = null
    var groupId: String? = null
    var anonymousId: String? = null
    var integrations: Map<String, Boolean>? = null
    var messageId: String? = null
    var originalTimestamp: Long? = null
    var timestamp: Long? = null
    var apiKey: String? = null
    var context: CdpContext? = null
    var properties: Map<String, Any?>? = null
    var traits: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, which is a
        // different error from the field being absent.
        0 -> apiMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiMethod", 
            "apiMethod", reader)

        1 -> entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", 
            "entityType", reader)

        // Optional fields accept JSON null; a repeated name simply overwrites the earlier value.
        2 -> entityId = nullableStringAdapter.fromJson(reader)
        3 -> eventName = nullableStringAdapter.fromJson(reader)
        4 -> groupId = nullableStringAdapter.fromJson(reader)
        5 -> anonymousId = nullableStringAdapter.fromJson(reader)
        6 -> integrations = mapOfStringBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "integrations", "integrations", reader)

        7 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", 
            "messageId", reader)

        8 -> originalTimestamp =
            longAtCdpTimestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "originalTimestamp", "originalTimestamp", reader)

        9 -> timestamp = nullableLongAtCdpTimestampAdapter.fromJson(reader)
        10 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey", 
            "apiKey", reader)

        11 -> context = cdpContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", 
            "context", reader)

        12 -> properties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        13 -> traits = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the reader would be left
          // mid-member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so {"apiMethod":"x"} reports entityType as
    // the missing property, not a later one.
    return CdpMessageJson(
        apiMethod = apiMethod ?: throw Util.missingProperty("apiMethod", "apiMethod", reader),
        entityType = entityType ?: throw Util.missingProperty("entityType", "entityType", reader),
        entityId = entityId,
        eventName = eventName,
        groupId = groupId,
        anonymousId = anonymousId,
        integrations = integrations ?: throw Util.missingProperty("integrations", "integrations",
            reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        originalTimestamp = originalTimestamp ?: throw Util.missingProperty("originalTimestamp",
            "originalTimestamp", reader),
        timestamp = timestamp,
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader),
        properties = properties,
        traits = traits
    )
  }

  override fun toJson(writer: JsonWriter, value: CdpMessageJson?) {
    // Nulls are rejected instead of being written, so callers that need null handling must wrap
    // this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiMethod")
    stringAdapter.toJson(writer, value.apiMethod)
    writer.name("entityType")
    stringAdapter.toJson(writer, value.entityType)
    // For null optional values, the writer's serializeNulls setting decides whether the name is
    // emitted with null or dropped.
    writer.name("entityId")
    nullableStringAdapter.toJson(writer, value.entityId)
    writer.name("eventName")
    nullableStringAdapter.toJson(writer, value.eventName)
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value.groupId)
    writer.name("anonymousId")
    nullableStringAdapter.toJson(writer, value.anonymousId)
    writer.name("integrations")
    mapOfStringBooleanAdapter.toJson(writer, value.integrations)
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("originalTimestamp")
    // originalTimestamp is a primitive long, so it always goes through the qualified non-null
    // adapter.
    longAtCdpTimestampAdapter.toJson(writer, value.originalTimestamp)
    writer.name("timestamp")
    nullableLongAtCdpTimestampAdapter.toJson(writer, value.timestamp)
    writer.name("apiKey")
    stringAdapter.toJson(writer, value.apiKey)
    writer.name("context")
    cdpContextAdapter.toJson(writer, value.context)
    writer.name("properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.properties)
    writer.name("traits")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.traits)
    writer.endObject()
  }
}
