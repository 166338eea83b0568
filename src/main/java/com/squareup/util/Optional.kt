package com.squareup.util

/**
 * A value that may be absent, for streams and relays that cannot carry null. Either [Present] with
 * its value or [Empty].
 */
sealed class Optional<out T : Any> {
  abstract val isPresent: Boolean

  /** The value, or null when empty. */
  abstract val valueOrNull: T?

  /**
   * The value.
   *
   * @throws NoSuchElementException when empty
   */
  abstract val value: T

  /** Present with [transform] applied to the value, or empty when this is empty. */
  inline fun <R : Any> map(transform: (T) -> R): Optional<R> =
    if (this is Present) Present(transform(value)) else Empty

  data class Present<out T : Any>(override val value: T) : Optional<T>() {
    override val isPresent: Boolean
      get() = true

    override val valueOrNull: T
      get() = value
  }

  object Empty : Optional<Nothing>() {
    override val isPresent: Boolean
      get() = false

    override val valueOrNull: Nothing?
      get() = null

    override val value: Nothing
      get() = throw NoSuchElementException("Optional is empty.")

    override fun toString(): String = "Optional.Empty"
  }

  companion object {
    @JvmStatic fun <T : Any> of(value: T): Optional<T> = Present(value)

    @JvmStatic fun <T : Any> empty(): Optional<T> = Empty

    @JvmStatic fun <T : Any> ofNullable(value: T?): Optional<T> =
      if (value == null) Empty else Present(value)
  }
}
