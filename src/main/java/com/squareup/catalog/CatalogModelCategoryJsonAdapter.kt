/*
 * Lets Gson write and read CatalogModelCategory values by their subclass. Each value is wrapped in
 * a JSON object that holds its runtime class name and its serialized fields. serialize and
 * deserialize must use the same two property keys from the companion object.
 */
package com.squareup.catalog

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.squareup.shared.catalog.data.models.CatalogModelCategory
import java.lang.reflect.Type

class CatalogModelCategoryJsonAdapter : JsonSerializer<CatalogModelCategory<*>>,
  JsonDeserializer<CatalogModelCategory<*>> {
  companion object {
    private const val CLASS_NAME = "className"
    private const val VALUE = "value"
  }
  override fun serialize(
    src: CatalogModelCategory<*>,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    val c: Class<*> = src.javaClass
    val obj = JsonObject()
    obj.addProperty(CLASS_NAME, c.name)
    // Serializing with the runtime class c, not the declared type, keeps the subclass's fields.
    // The output has the shape {"className": <runtime class name>, "value": {...}}.
    obj.add(VALUE, context.serialize(src, c))
    return obj
  }
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): CatalogModelCategory<*> {
    val jsonObject = json.asJsonObject
    val className = jsonObject[CLASS_NAME].asString
    // If a key is missing, the lookup returns null and the call on it throws. If the stored name
    // does not resolve, Class.forName throws ClassNotFoundException.
    return context.deserialize<CatalogModelCategory<*>>(jsonObject[VALUE].asJsonObject, Class.forName(className))
  }
}
