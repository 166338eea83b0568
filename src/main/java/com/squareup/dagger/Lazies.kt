@file:JvmName("Lazies")

package com.squareup.dagger

import javax.inject.Provider
import kotlin.reflect.KProperty
import dagger.Lazy as DaggerLazy

/** Lets a property delegate to a [dagger.Lazy]: `val flow by lazyFlow`. */
operator fun <T> DaggerLazy<out T>.getValue(
  thisRef: Any?,
  property: KProperty<*>
): T = get()

/** Lets a property delegate to a [Provider], which is asked again on every read. */
operator fun <T> Provider<out T>.getValue(
  thisRef: Any?,
  property: KProperty<*>
): T = get()
