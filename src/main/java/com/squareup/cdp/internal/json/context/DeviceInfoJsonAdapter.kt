/*
 * Reads and writes DeviceInfo as a JSON object through Moshi, using three value adapters built
 * once from the given Moshi and reused on every call. fromJson matches each key against options,
 * parses its value into a nullable local, skips unknown keys and builds DeviceInfo only after the
 * object is closed. Every field except advertisingId is required. toJson writes all eleven keys in
 * one fixed order.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInfo>() {
  /**
   * selectName returns a key's position in this list (advertisingId is 0 and screenWidth is 10),
   * so reordering the list means renumbering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("advertisingId", "brand",
      "buildDevice", "buildProduct", "cpuAbi", "densityDpi", "manufacturer", "model", "orientation",
      "screenHeight", "screenWidth")

  /**
   * Only advertisingId is read and written through this adapter, which makes it the one field with
   * no null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "advertisingId")

  /**
   * This adapter is shared by all eight required string fields; each read is followed by ?: throw,
   * so a null result is rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  /**
   * This adapter is shared by densityDpi, screenHeight and screenWidth.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "densityDpi")

  /**
   * The capacity 32 is the exact length of "GeneratedJsonAdapter(" (21) plus "DeviceInfo" (10)
   * plus ")" (1).
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): DeviceInfo {
    // Each local stays null until its key is read, so after the loop null means the key never
    // appeared; a repeated key overwrites the earlier value.
    var advertisingId: String? = null
    var brand: String? = null
    var buildDevice: String? = null
    var buildProduct: String? = null
    var cpuAbi: String? = null
    var densityDpi: Int? = null
    var manufacturer: String? = null
    var model: String? = null
    var orientation: String? = null
    var screenHeight: Int? = null
    var screenWidth: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null and an absent key both leave advertisingId null.
          advertisingId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit null fails here with unexpectedNull; an absent key is caught later by
          // missingProperty, so the two cases raise different errors.
          brand = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("brand", "brand", reader)
        }
        2 -> {
          buildDevice = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("buildDevice", "buildDevice", reader)
        }
        3 -> {
          buildProduct = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("buildProduct", "buildProduct", reader)
        }
        4 -> {
          cpuAbi = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cpuAbi", "cpuAbi", reader)
        }
        5 -> {
          densityDpi = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("densityDpi", "densityDpi", reader)
        }
        6 -> {
          manufacturer = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
        }
        7 -> {
          model = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("model", "model", reader)
        }
        8 -> {
          orientation = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("orientation", "orientation", reader)
        }
        9 -> {
          screenHeight = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("screenHeight", "screenHeight", reader)
        }
        10 -> {
          screenWidth = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("screenWidth", "screenWidth", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed as well; otherwise the next selectName would land on it
          // instead of on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in argument order, so the first absent one is reported; for
    // example, {"brand":"x"} fails on buildDevice.
    return DeviceInfo(
        advertisingId = advertisingId,
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        buildDevice = buildDevice ?: throw Util.missingProperty("buildDevice", "buildDevice",
            reader),
        buildProduct = buildProduct ?: throw Util.missingProperty("buildProduct", "buildProduct",
            reader),
        cpuAbi = cpuAbi ?: throw Util.missingProperty("cpuAbi", "cpuAbi", reader),
        densityDpi = densityDpi ?: throw Util.missingProperty("densityDpi", "densityDpi", reader),
        manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer",
            reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation",
            reader),
        screenHeight = screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight",
            reader),
        screenWidth = screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
    // Null is rejected here; a nullSafe() wrapper handles null before this method is reached.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advertisingId")
    // The advertisingId key is written even when its value is null; how that null is emitted is
    // left to the adapter and the writer.
    nullableStringAdapter.toJson(writer, value.advertisingId)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("buildDevice")
    stringAdapter.toJson(writer, value.buildDevice)
    writer.name("buildProduct")
    stringAdapter.toJson(writer, value.buildProduct)
    writer.name("cpuAbi")
    stringAdapter.toJson(writer, value.cpuAbi)
    writer.name("densityDpi")
    intAdapter.toJson(writer, value.densityDpi)
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("orientation")
    stringAdapter.toJson(writer, value.orientation)
    writer.name("screenHeight")
    intAdapter.toJson(writer, value.screenHeight)
    writer.name("screenWidth")
    intAdapter.toJson(writer, value.screenWidth)
    writer.endObject()
  }
}
