@file:JvmName("Throwables")

package com.squareup.util

import java.util.LinkedHashSet

/** Always throws. Returns [RuntimeException] to allow constructs of the form "throw propagate(t)". */
fun propagate(throwable: Throwable): RuntimeException {
  // Unchecked throwables are rethrown unchanged. Only checked ones are wrapped, so the declared
  // return value is never produced.
  if (throwable is RuntimeException) {
    throw throwable
  } else if (throwable is Error) {
    throw throwable
  }
  throw RuntimeException(throwable)
}

/** Returns the inner-most cause for [this]. */
fun Throwable?.getRootCause(): Throwable? {
  var throwable: Throwable = this ?: return null
  // The set guards against cause cycles. The walk stops before revisiting a throwable and returns
  // the last new one.
  val causeChain = LinkedHashSet<Throwable>()
  causeChain.add(throwable)
  while (throwable.cause != null && causeChain.contains(throwable.cause).not()) {
    throwable = throwable.cause!!
    causeChain.add(throwable)
  }
  return throwable
}

/**
 * Empty when there is no throwable or the root cause has no message.
 */
val Throwable?.rootCauseMessage get(): String = getRootCause()?.message.orEmpty()
val Throwable?.rootCauseAsExceptionString get(): String = getRootCause()?.toString().orEmpty()

fun matches(
  throwableClass: Class<out Throwable?>,
  throwable: Throwable?
): Boolean {
  return getThrowableOfType(throwableClass, throwable) != null
}

inline fun <reified T: Throwable> Throwable?.getMatchingThrowable(): T {
  return getMatchingThrowable(T::class.java, this)
}

fun <T : Throwable> getMatchingThrowable(
  throwableClass: Class<T>,
  throwable: Throwable?
): T {
  // Throws IllegalArgumentException when nothing in the cause chain is a T.
  return requireNotNull(getThrowableOfType(throwableClass, throwable)) {
    "$throwable cast to $throwableClass"
  }
}

@Suppress("UNCHECKED_CAST")
private fun <T> getThrowableOfType(
  throwableClass: Class<T>,
  throwable: Throwable?
): T? {
  var t = throwable
  // The throwable itself is checked first, then each cause in turn, so the nearest match wins.
  while (t != null) {
    if (throwableClass.isInstance(t)) {
      return t as T
    }
    t = t.cause
  }
  return null
}

/**
 * Sets a [StacktraceUniqueByMessage] built from this Throwable's message as its cause, so that
 * Throwables with equal messages get equal causes.
 */
fun <T : Throwable> T.addCauseWithStacktraceUniqueByMessage(): T {
  val cause = StacktraceUniqueByMessage(this.message ?: "null")
  // initCause throws IllegalStateException if a cause was already set, including one passed to the
  // constructor.
  this.initCause(cause)
  return this
}
