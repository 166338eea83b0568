/*
 * Base for one-shot tutorial factories: plant checks and then clears isAvailable before calling
 * the subclass's doCreate, so each seed yields at most one tutorial. NONE starts unavailable, so
 * planting it fails the check.
 */
package com.squareup.tutorialv2

/**
 * [TutorialSeed] instances exist to spawn at most one [Tutorial].
 */
abstract class TutorialSeed(
  val priority: Priority = Priority.MERCHANT_STARTED
) {
  companion object {
    val NONE: TutorialSeed = object : TutorialSeed(Priority.LOWEST_INTERNAL) {
      override fun doCreate(): Tutorial {
        throw IllegalStateException("Cannot create a tutorial with NONE")
      }

      override fun toString(): String {
        return "NONE"
      }
    }.apply {
      isAvailable = false
    }
  }

  enum class Priority {
    LOWEST_INTERNAL,
    AUTO_STARTED,
    MERCHANT_STARTED
  }

  var isAvailable: Boolean = true
    internal set

  protected abstract fun doCreate(): Tutorial

  fun plant(): Tutorial {
    check(isAvailable) { "This seed has already sprouted a tutorial!" }
    // The flag is cleared before doCreate runs, so the seed stays spent even if doCreate throws.
    isAvailable = false
    return doCreate()
  }
}
