/*
 * Looks up the first registered applet of a given class, failing otherwise.
 */
@file:JvmName("AppletsKt")

package com.squareup.applet

import kotlin.reflect.KClass

fun Applets.require(type: KClass<*>): Applet {
  return applets.filterIsInstance(type.java).firstOrNull() as? Applet
      ?: error("Unknown applet type $type")
}
