package com.squareup.noho

/**
 * Sets and clears the listener that a [CheckableGroup] puts on each of its items.
 */
interface ListenerAttacher<K> {
  fun attach(
    item: K,
    listener: (K, Boolean) -> Unit
  )

  fun detach(item: K)
}
