package com.squareup.server

import com.squareup.protos.client.Status
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * A [StandardResponse] that looks up the first public [Status] field annotated with [WireField].
 * The response is successful if [Status.success] is true, otherwise it's an error.
 */
class StatusResponse<T : Any>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {

  override fun isSuccessful(response: T): Boolean {
    // The field is looked up on every call, and only among the class's own declared fields, not
    // inherited ones.
    val field = findField(response::class.java) ?: throw IllegalArgumentException(
      "When using StatusResponse, the proto of type T must provide a public field of type ${Status::class.java.name}."
    )
    // A null Status field counts as unsuccessful, the same as success being false or null.
    return field.get(response)?.let { it as Status }?.success == true
  }

  private fun findField(clazz: Class<out T>): Field? {
    return clazz.declaredFields.find {
      Modifier.isPublic(it.modifiers) && it.type == Status::class.java && it.annotations.any {
        it.annotationClass == WireField::class
      }
    }
  }
}
