// Stand-in for the workflow library (ui): ViewEnvironment and ViewEnvironmentKey.
package com.squareup.workflow1.ui

import kotlin.reflect.KClass

/**
 * Values handed down the view tree with each rendering, by [ViewEnvironmentKey]. A key with no
 * value gives its [ViewEnvironmentKey.default].
 */
class ViewEnvironment(
  val map: Map<ViewEnvironmentKey<*>, Any> = emptyMap()
) {
  @Suppress("UNCHECKED_CAST")
  operator fun <T> get(key: ViewEnvironmentKey<T>): T = if (key in map) map[key] as T else key.default

  /** This environment with [pair]'s key set to its value. */
  operator fun <T : Any> plus(pair: Pair<ViewEnvironmentKey<T>, T>): ViewEnvironment =
    ViewEnvironment(map + pair)

  /** This environment with every value of [other] laid over it. */
  operator fun plus(other: ViewEnvironment): ViewEnvironment = ViewEnvironment(map + other.map)

  override fun equals(other: Any?): Boolean = other is ViewEnvironment && map == other.map

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = "ViewEnvironment($map)"
}

/** Names one value of a [ViewEnvironment], and the [default] used when it is not set. */
abstract class ViewEnvironmentKey<T>(private val type: KClass<*>) {
  abstract val default: T

  override fun toString(): String = "ViewEnvironmentKey(${type.qualifiedName})"
}
