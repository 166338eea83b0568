/*
 * Converts a CdpContext to and from a JSON object holding a traceId and ten optional sections. The
 * constructor looks up one Moshi adapter per property type once, and fromJson and toJson pass each
 * member value to those adapters. fromJson matches keys through the options table, so the order of
 * that table must match the when branches. traceId is the only required key: a JSON null or a
 * missing key raises an error, while absent or null sections become null properties.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CdpContextJsonAdapter(moshi: Moshi) : JsonAdapter<CdpContext>() {
  /**
   * Each name's index selects the matching when branch in fromJson, for example "os" is 7, so
   * inserting or reordering names shifts every branch after that point.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("traceId", "application",
      "library", "connection", "location", "device", "locale", "os", "session", "traits", "subject")

  /**
   * The adapter is typed non-null, but fromJson can still return null for a JSON null, and the
   * caller turns that into an unexpected-null error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "traceId")

  private val nullableApplicationInfoAdapter: JsonAdapter<ApplicationInfo?> =
      moshi.adapter(ApplicationInfo::class.java, emptySet(), "application")

  private val nullableLibraryInfoAdapter: JsonAdapter<LibraryInfo?> =
      moshi.adapter(LibraryInfo::class.java, emptySet(), "library")

  private val nullableConnectionInfoAdapter: JsonAdapter<ConnectionInfo?> =
      moshi.adapter(ConnectionInfo::class.java, emptySet(), "connection")

  private val nullableLocationInfoAdapter: JsonAdapter<LocationInfo?> =
      moshi.adapter(LocationInfo::class.java, emptySet(), "location")

  private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> =
      moshi.adapter(DeviceInfo::class.java, emptySet(), "device")

  private val nullableLocaleInfoAdapter: JsonAdapter<LocaleInfo?> =
      moshi.adapter(LocaleInfo::class.java, emptySet(), "locale")

  private val nullableOsInfoAdapter: JsonAdapter<OsInfo?> =
      moshi.adapter(OsInfo::class.java, emptySet(), "os")

  private val nullableSessionInfoAdapter: JsonAdapter<SessionInfo?> =
      moshi.adapter(SessionInfo::class.java, emptySet(), "session")

  /**
   * Both traits and subject use this one adapter because they share the same map type; "traits" is
   * only the name given at lookup.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "traits")

  /**
   * The capacity of 32 is exact: 21 characters of "GeneratedJsonAdapter(", plus 10 of
   * "CdpContext", plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CdpContext").append(')') }

  public override fun fromJson(reader: JsonReader): CdpContext {
    // Every local starts as null, so a key that never appears leaves its property null; for
    // traceId, null means the key was not seen yet.
    var traceId: String? = null
    var application: ApplicationInfo? = null
    var library: LibraryInfo? = null
    var connection: ConnectionInfo? = null
    var location: LocationInfo? = null
    var device: DeviceInfo? = null
    var locale: LocaleInfo? = null
    var os: OsInfo? = null
    var session: SessionInfo? = null
    var traits: Map<String, Any?>? = null
    var subject: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> traceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traceId",
            "traceId", reader)
        1 -> application = nullableApplicationInfoAdapter.fromJson(reader)
        2 -> library = nullableLibraryInfoAdapter.fromJson(reader)
        3 -> connection = nullableConnectionInfoAdapter.fromJson(reader)
        4 -> location = nullableLocationInfoAdapter.fromJson(reader)
        5 -> device = nullableDeviceInfoAdapter.fromJson(reader)
        6 -> locale = nullableLocaleInfoAdapter.fromJson(reader)
        7 -> os = nullableOsInfoAdapter.fromJson(reader)
        8 -> session = nullableSessionInfoAdapter.fromJson(reader)
        9 -> traits = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        10 -> subject = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // ends up at the next name.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the object is built, so a missing traceId is reported
    // only after the whole object has been read.
    reader.endObject()
    return CdpContext(
        traceId = traceId ?: throw Util.missingProperty("traceId", "traceId", reader),
        application = application,
        library = library,
        connection = connection,
        location = location,
        device = device,
        locale = locale,
        os = os,
        session = session,
        traits = traits,
        subject = subject
    )
  }

  public override fun toJson(writer: JsonWriter, value: CdpContext?) {
    // A null value throws; callers that need to write nullable values wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written in a fixed order, whatever order they were read in; with a null
    // section, whether the name and null appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("traceId")
    stringAdapter.toJson(writer, value.traceId)
    writer.name("application")
    nullableApplicationInfoAdapter.toJson(writer, value.application)
    writer.name("library")
    nullableLibraryInfoAdapter.toJson(writer, value.library)
    writer.name("connection")
    nullableConnectionInfoAdapter.toJson(writer, value.connection)
    writer.name("location")
    nullableLocationInfoAdapter.toJson(writer, value.location)
    writer.name("device")
    nullableDeviceInfoAdapter.toJson(writer, value.device)
    writer.name("locale")
    nullableLocaleInfoAdapter.toJson(writer, value.locale)
    writer.name("os")
    nullableOsInfoAdapter.toJson(writer, value.os)
    writer.name("session")
    nullableSessionInfoAdapter.toJson(writer, value.session)
    writer.name("traits")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.traits)
    writer.name("subject")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.subject)
    writer.endObject()
  }
}
