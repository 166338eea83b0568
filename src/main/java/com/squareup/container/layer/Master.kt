package com.squareup.container.layer

import com.squareup.applet.Applet
import kotlin.reflect.KClass

/**
 * A screen shown on the master layer of a master/detail container. Unless [existsWithoutDetail],
 * the container puts a detail screen next to it.
 */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Master(
  val applet: KClass<out Applet>,
  val existsWithoutDetail: Boolean = false
)
