package com.squareup.ui.model.resources

/**
 * A collection of (state criteria, value) pairings. A positive state criterion
 * requires the state to be present, a negative one requires it to be absent.
 *
 * @param T the type of the value being returned for the different states
 */
data class StateDependent<T: Any> private constructor(
  var defaultValue: T,
    private val states: MutableList<Criteria<T>>
) {

  constructor(defaultValue: T) : this(defaultValue, mutableListOf<Criteria<T>>())

  private data class Criteria<T>(val states: IntArray, val value: T) {
    fun matches(currentState: IntArray): Boolean {
      for (s in states) {
        // A negative entry means the state must be absent. For example, DISABLED (-state_enabled)
        // fails when state_enabled is present.
        if (s < 0) {
          if (currentState.contains(-s)) return false
        } else {
          if (!currentState.contains(s)) return false
        }
      }
      return true
    }

    // Compares the IntArray by contents, because array equality would otherwise be by reference.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Criteria<*>

      if (!states.contentEquals(other.states)) return false
      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int {
      var result = states.contentHashCode()
      result = 31 * result + (value?.hashCode() ?: 0)
      return result
    }
  }

  fun add(state: IntArray, value: T) {
    states.add(Criteria(state, value))
  }

  /**
   * The provider is called once, right away, not on lookup.
   */
  fun add(states: IntArray, valueProvider: () -> T) {
    add(states, valueProvider())
  }

  fun forEach(block: (IntArray, T) -> Unit) {
    states.forEach { block(it.states, it.value) }
  }

  val size: Int
    get() = states.size

  /**
   * The first matching criterion in insertion order wins, so add more specific criteria first. For
   * example, add [PRESSED, CHECKED] before [PRESSED]. An empty criteria array matches any state.
   */
  fun forState(state: IntArray): T {
    states.forEach { if (it.matches(state)) { return it.value } }
    return defaultValue
  }
}
