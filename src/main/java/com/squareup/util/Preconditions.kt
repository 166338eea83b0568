package com.squareup.util

/**
 * Requires that [value] is not null or blank.
 *
 * @param name readable name which will be included in the thrown exception's message.
 */
fun <T : CharSequence?> nonBlank(
  value: T?,
  name: String
): T = popStack {
  // The null check comes first inside isNullOrBlank, so null and blank values such as "" or "  "
  // both fail with the same message.
  if (value.isNullOrBlank()) throw IllegalArgumentException("$name must not be blank")
  // This !! cannot throw, because the check above has already ruled out null; it only narrows T?
  // to T.
  value!!
}

/**
 * Requires that [t] is not null.
 */
fun <T : Any> nonNull(t: T?): T = popStack {
  if (t == null) throw NullPointerException("Required value must not be null.")
  t
}

/**
 * Requires that [t] is not null.
 *
 * @param name readable name which will be included in the thrown exception's message.
 */
fun <T : Any> nonNull(
  t: T?,
  name: String
): T = popStack {
  if (t == null) throw NullPointerException("$name must not be null")
  t
}

/**
 * Requires that [t] is not empty.
 *
 * @param name readable name which will be included in the thrown exception's message.
 */
fun <T : Collection<*>> nonEmpty(
  t: T,
  name: String
): T = popStack {
  if (t.isEmpty()) throw IllegalArgumentException("$name must not be empty")
  t
}

fun checkState(
  condition: Boolean,
  errorMessage: String
) = popStack {
  if (!condition) throw IllegalStateException(errorMessage)
}

fun checkState(
  condition: Boolean,
  errorMessageTemplate: String,
  vararg errorMessageArgs: Any?
) = popStack {
  if (!condition) {
    // The template is formatted only when the check fails, so the arguments cost nothing on the
    // passing path.
    throw IllegalStateException(errorMessageTemplate.format(*errorMessageArgs))
  }
}

fun checkState(condition: Boolean) = popStack {
  if (!condition) throw IllegalStateException("Check failed.")
}

/**
 * Executes [block]. If it throws, removes the first element from the thrown
 * exception's stack trace and rethrows it.
 */
@Suppress("RethrowCaughtException")
private inline fun <T> popStack(block: () -> T): T =
  try {
    block()
  } catch (e: Throwable) {
    // popStack is inline, so the top frame is the precondition function itself; dropping it makes
    // the trace start at the caller that broke the rule.
    e.stackTrace = e.stackTrace.toMutableList()
      .apply { removeAt(0) }
      .toTypedArray()
    // The same exception instance is rethrown, so its type and message are kept.
    throw e
  }

/**
 * The checks above in the static form that Java callers and some Kotlin callers use:
 * `Preconditions.nonNull(value, "name")`. Each drops its own frame too, so a thrown exception's
 * trace still starts at the caller.
 */
object Preconditions {
  @JvmStatic fun <T : CharSequence?> nonBlank(value: T?, name: String): T =
    popStack { com.squareup.util.nonBlank(value, name) }

  @JvmStatic fun <T : Any> nonNull(t: T?): T = popStack { com.squareup.util.nonNull(t) }

  @JvmStatic fun <T : Any> nonNull(t: T?, name: String): T =
    popStack { com.squareup.util.nonNull(t, name) }

  @JvmStatic fun <T : Collection<*>> nonEmpty(t: T, name: String): T =
    popStack { com.squareup.util.nonEmpty(t, name) }

  @JvmStatic fun checkState(condition: Boolean) = popStack { com.squareup.util.checkState(condition) }

  @JvmStatic fun checkState(condition: Boolean, errorMessage: String) =
    popStack { com.squareup.util.checkState(condition, errorMessage) }

  @JvmStatic fun checkState(condition: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) =
    popStack { com.squareup.util.checkState(condition, errorMessageTemplate, *errorMessageArgs) }
}
