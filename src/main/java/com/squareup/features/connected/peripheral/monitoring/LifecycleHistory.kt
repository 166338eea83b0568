package com.squareup.features.connected.peripheral.monitoring

/**
 * The set of peripherals present now and the set present at the update before, told apart into
 * the added, the removed and those present at both ([update] makes the next history).
 */
class LifecycleHistory<T>(
  private val previous: Set<T> = emptySet(),
  private val current: Set<T> = emptySet()
) {
  /** The history after [values] became the present set. */
  fun update(values: Set<T>): LifecycleHistory<T> = LifecycleHistory(current, values)

  /** Calls [block] with the values present now and not before, if there are any. */
  fun onAddedValues(block: (Set<T>) -> Unit) {
    val added = current - previous
    if (added.isNotEmpty()) block(added)
  }

  /** Calls [block] with the values present before and gone now, if there are any. */
  fun onRemovedValues(block: (Set<T>) -> Unit) {
    val removed = previous - current
    if (removed.isNotEmpty()) block(removed)
  }

  fun onEachAddedValue(block: (T) -> Unit) = onAddedValues { it.forEach(block) }

  fun onEachRemovedValue(block: (T) -> Unit) = onRemovedValues { it.forEach(block) }

  /** Calls [block] with each value present both before and now. */
  fun onEachIntersectionValue(block: (T) -> Unit) = current.intersect(previous).forEach(block)
}
