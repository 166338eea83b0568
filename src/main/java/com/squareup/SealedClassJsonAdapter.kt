package com.squareup

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * This class provides a TypeAdapter to read/write JSON from/to Kotlin sealed class objects.
 *
 * In order to configure the JSON Gson parser to use this adapter,
 * register the following adapter in the GsonBuilder, before creating it:
 *
 * val gson = GsonBuilder()
 *     .registerTypeHierarchyAdapter(
 *         MyKotlinSealedClass::class.java,
 *         SealedClassJsonAdapter<MyKotlinSealedClass>()
 *     )
 *     .create()
 *
 * The first parameter is the sealed class that the adapter will be used for. And the second
 * parameter describes that this is about to adapt the sealed class type.
 *
 * The serialized object gets an extra "@className" property holding the name of its concrete
 * class, which is used to pick the class to deserialize into.
 *
 * Make sure to configure Proguard/R8 to exclude this type from obfuscation,
 * otherwise the above mechanism fails.
 */
public open class SealedClassJsonAdapter<T : Any> : JsonDeserializer<T>, JsonSerializer<T> {

  override fun deserialize(
    jsonElement: JsonElement,
    type: Type,
    jsonDeserializationContext: JsonDeserializationContext
  ): T {
    // Fails if the element is not a JSON object or has no "@className" string, the name serialize
    // writes.
    val className = jsonElement.asJsonObject.get("@className").asString
    val baseClass = TypeToken.get(type).rawType
    val clazz = try {
      // Passing false loads the class without running its static initializers, so a name read from
      // JSON runs no code before the subtype check.
      Class.forName(className, false, SealedClassJsonAdapter::class.java.classLoader)
    } catch (e: ClassNotFoundException) {
      throw JsonParseException(e)
    }
    // Rejects names outside the requested hierarchy, such as an unrelated class named in the JSON.
    if (!baseClass.isAssignableFrom(clazz)) {
      throw JsonParseException("Class $className is not a subtype of ${baseClass.name}")
    }
    return Gson().fromJson<T>(jsonElement, clazz)
  }

  override fun serialize(
    myKotlinSealedClass: T,
    type: Type,
    jsonSerializationContext: JsonSerializationContext
  ): JsonElement {
    // Serializes by runtime class so subclass fields are written; the result must be a JSON object
    // for the next line.
    val serializedObject = Gson().toJsonTree(myKotlinSealedClass, myKotlinSealedClass::class.java)
    serializedObject.asJsonObject.addProperty("@className", myKotlinSealedClass::class.java.name)

    return serializedObject
  }
}
