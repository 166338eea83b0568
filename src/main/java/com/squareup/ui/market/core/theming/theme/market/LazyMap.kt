package com.squareup.ui.market.core.theming.theme.market

/**
 * Map whose values are created by [factory] on first access and cached afterwards.
 */
class LazyMap<K : Any, V>(val factory: (K) -> V) {
  private val map = mutableMapOf<K, V>()

  operator fun get(key: K): V {
    // Null results are never cached; getOrPut treats null as absent and reruns factory.
    return map.getOrPut(key) { factory(key) }
  }
}
