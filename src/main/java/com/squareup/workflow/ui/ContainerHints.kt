package com.squareup.workflow.ui

import kotlin.reflect.KClass

/**
 * Values handed down the view tree with each rendering in the earlier UI API, by
 * [ContainerHintKey]; a key with no value gives its [ContainerHintKey.default].
 */
class ContainerHints private constructor(
  private val map: Map<ContainerHintKey<*>, Any>
) {
  /** Hints holding only [registry]. */
  constructor(registry: ViewRegistry) : this(mapOf<ContainerHintKey<*>, Any>(ViewRegistry to registry))

  @Suppress("UNCHECKED_CAST")
  operator fun <T> get(key: ContainerHintKey<T>): T = if (key in map) map[key] as T else key.default

  /** These hints with [pair]'s key set to its value. */
  operator fun <T : Any> plus(pair: Pair<ContainerHintKey<T>, T>): ContainerHints = ContainerHints(map + pair)

  override fun equals(other: Any?): Boolean = other is ContainerHints && map == other.map

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = "ContainerHints($map)"
}

/** Names one value of [ContainerHints], and the [default] used when it is not set. */
abstract class ContainerHintKey<T>(private val type: KClass<*>) {
  abstract val default: T

  override fun toString(): String = "ContainerHintKey(${type.qualifiedName})"
}
