/*
 * Checks that a group of view builders never registers one screen key twice. On failure it names
 * every shared key and the builders claiming it.
 */
package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen

internal fun requireUniqueKeys(viewFactories: Array<out PosViewBuilder>) {
  val registrationsByKey = mutableMapOf<Screen.Key<*, *>, PosViewBuilder>()
  val collisions = mutableMapOf<Screen.Key<*, *>, MutableSet<PosViewBuilder>>()

  viewFactories.forEach { next ->
    next.keys.forEach { key ->
      val existing = registrationsByKey[key]
      if (existing != null) {
        // The first claimant seeds the set. For example, builders A, B and C all listing key K
        // yield K: {A, B, C}.
        collisions.getOrPut(key) { mutableSetOf(existing) }
            .add(next)
      } else {
        registrationsByKey[key] = next
      }
    }
  }

  // Throws IllegalArgumentException. Keys and builders are sorted by their string form so the
  // message is stable.
  require(collisions.isEmpty()) {
    "Expected all binding keys to be unique, but found duplicates:\n" +
        collisions
            .entries
            .sortedBy { it.toString() }
            .joinToString("\n") { (key, factories) ->
              "  $key: ${factories.sortedBy { it.toString() }.joinToString()}"
            }
  }
}
