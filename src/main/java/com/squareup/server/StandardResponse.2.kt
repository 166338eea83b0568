package com.squareup.server

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

/**
 * Returns the public constructor taking a single [StandardResponse.Factory], or null if the class
 * is not public or has no such constructor.
 */
fun <R : Any, S : StandardResponse<R>> Class<S>.findConstructor(): Constructor<S>? {
  if (!Modifier.isPublic(modifiers)) return null
  // declaredConstructors covers only this class's own constructors, and the parameter type must be
  // exactly Factory, not a subtype.
  return declaredConstructors.find { constructor ->
    constructor.parameterTypes.size == 1 &&
      Modifier.isPublic(constructor.modifiers) &&
      constructor.parameterTypes[0] == StandardResponse.Factory::class.java
  } as? Constructor<S>
}
