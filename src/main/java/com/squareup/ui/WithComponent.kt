package com.squareup.ui

import com.squareup.container.ContainerTreeKey
import kotlin.reflect.KClass
import shadow.mortar.MortarScope

/**
 * Names the component a screen or scope runs in: a child of its parent scope's component, made
 * when the key's scope is. The app's component factory reads it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WithComponent(val value: KClass<*>) {
  /** One component on phones, another on tablets. */
  @Target(AnnotationTarget.CLASS)
  @Retention(AnnotationRetention.RUNTIME)
  annotation class Responsive(val phone: KClass<*>, val tablet: KClass<*>)

  /** The key's component comes from a factory of its own, made with its no-argument constructor. */
  @Target(AnnotationTarget.CLASS)
  @Retention(AnnotationRetention.RUNTIME)
  annotation class FromFactory(val value: KClass<out Factory>)

  /** Makes the component of a key's scope, in its parent scope; null when the key has none. */
  fun interface Factory {
    fun create(parentScope: MortarScope, path: ContainerTreeKey): Any?
  }
}
