/*
 * Filters callbacks by token so that stale work is dropped. fireChange advances the guard's token
 * and hands it out. update later runs a block only if the token it gets is the current one, or
 * comes from a new entity, which then takes over.
 */
package com.squareup.ui.market.ui.mosaic.field

class AsyncGuard {
  private val DUMMY_TOKEN = Token()

  /**
   * Starts on a token of its own entity, so the first token from elsewhere compares as
   * OTHER_ENTITY.
   */
  private var token = DUMMY_TOKEN

  /**
   * Runs [block] unless [token] is older than the current one; a token from another entity
   * replaces the current one.
   */
  fun update(
    token: Token,
    block: () -> Unit
  ) {
    val shouldRun = when (token.compareTo(this.token)) {
      Token.Comparison.OTHER_ENTITY -> {
        this.token = token

        true
      }

      Token.Comparison.PAST         -> false
      Token.Comparison.CURRENT      -> true
      Token.Comparison.FUTURE       -> {
        throw IllegalStateException("Cannot update with a bigger sequence number!")
      }
    }

    if (shouldRun) {
      block()
    }
  }

  /**
   * Each call raises the sequence number, so a token handed out earlier now compares as PAST and
   * its block is skipped.
   */
  fun fireChange(): Token {
    token = token.increment()

    return token
  }

  /** Conceptually represents an independent mutation. */
  class Token private constructor(
    private val entity: Any,
    private val sequenceNumber: Int
  ) {
    constructor() : this(Any(), 1)

    fun increment(): Token {
      return Token(entity, sequenceNumber + 1)
    }

    fun compareTo(other: Token): Comparison {
      return when {
        // Entities compare by identity, since a plain Any keeps default equals; for example, a
        // passed sequence 2 against a held 3 gives PAST.
        entity != other.entity -> Comparison.OTHER_ENTITY
        sequenceNumber == other.sequenceNumber -> Comparison.CURRENT
        sequenceNumber < other.sequenceNumber -> Comparison.PAST
        else -> Comparison.FUTURE
      }
    }

    enum class Comparison {
      OTHER_ENTITY, PAST, CURRENT, FUTURE
    }
  }
}
