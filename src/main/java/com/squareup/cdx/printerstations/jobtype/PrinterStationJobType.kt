package com.squareup.cdx.printerstations.jobtype

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Configuration settings for the different types of tickets that can be printed by a printer.
 * Each job type is responsible for knowing the set of settings that are relevant to it,
 * such as compact ticket formatting and whether to print for only certain categories of items.
 *
 * Job Types are serialized by [JsonAdapter], which records their class name,
 * and must not be renamed or removed.
 */
interface PrinterStationJobType : Parcelable {

  /**
   * The enabled setting for this job type.
   */
  fun enabled(): Boolean

  /**
   * Disables this PrinterStationJobType, returning a job type with the enabled field set to false.
   */
  fun disable(): PrinterStationJobType

  /**
   * The string resource id of the name of the Job Type.
   */
  fun nameResId(): Int

  /**
   * A key used to identify this job type.
   */
  fun key(): String

  /**
   * These are the values returned by key(); OrderTicketPrintSettings matches its stored key
   * against the two order ticket constants.
   */
  companion object Keys {
    const val ReceiptPrintSettingsKey = "Receipt"
    const val InPersonOrderTicketPrintSettingsKey = "InPersonOrderTicket"
    const val OnlineOrderTicketPrinterSettingsKey = "OnlineOrderTicket"
    const val VoidTicketPrintSettingsKey = "VoidTicket"
    const val OrderTicketStubPrintSettingsKey = "OrderTicketStub"
  }

  /**
   * Gives GSON the info it needs to serialize and deserialize [PrinterStationJobType] instances.
   */
  class JsonAdapter : JsonSerializer<PrinterStationJobType>, JsonDeserializer<PrinterStationJobType> {
    override fun serialize(
      jobType: PrinterStationJobType,
      type: Type,
      jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
      // The runtime class is used so Gson writes the concrete type's fields rather than resolving
      // back to the interface type.
      val jobTypeClass: Class<out PrinterStationJobType> = jobType.javaClass
      val serialized = jsonSerializationContext.serialize(jobType, jobTypeClass)
      // deserialize reads this name back through Class.forName, which is why job type classes must
      // keep their names.
      serialized.asJsonObject.addProperty(CLASS_NAME, jobTypeClass.canonicalName)
      return serialized
    }

    override fun deserialize(
      json: JsonElement,
      type: Type,
      jsonDeserializationContext: JsonDeserializationContext
    ): PrinterStationJobType {
      // A non-object element or a missing CLASSNAME throws here, outside the try, so that error is
      // not wrapped in JsonParseException.
      val className = json.asJsonObject[CLASS_NAME].asString
      try {
        return jsonDeserializationContext.deserialize<PrinterStationJobType>(json, Class.forName(className))
      } catch (e: ClassNotFoundException) {
        // A renamed or removed job type class reaches the Gson caller as a JsonParseException.
        throw JsonParseException(e)
      }
    }

    companion object {
      private const val CLASS_NAME = "CLASSNAME"
    }
  }
}
