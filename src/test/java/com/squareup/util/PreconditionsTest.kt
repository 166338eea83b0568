/*
 * Checks the exception types and messages of Preconditions failures, and that arguments which pass
 * come back unchanged.
 */
package com.squareup.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PreconditionsTest {
  @Test fun failuresNameTheValueAndPointAtTheCaller() {
    val failure = runCatching { Preconditions.nonNull(null as String?, "coupon") }.exceptionOrNull()!!
    assertEquals(NullPointerException::class.java, failure.javaClass)
    assertEquals("coupon must not be null", failure.message)
    // The first stack frame is this test, so the trace starts at the caller and not inside
    // Preconditions.
    assertEquals(PreconditionsTest::class.java.name, failure.stackTrace[0].className)

    // Whitespace-only text counts as blank.
    val blank = runCatching { Preconditions.nonBlank("  ", "name") }.exceptionOrNull()!!
    assertEquals("name must not be blank", blank.message)

    // The message is a format string filled from the trailing arguments: "%d left" with 3 gives "3
    // left".
    val state = runCatching { Preconditions.checkState(false, "%d left", 3) }.exceptionOrNull()!!
    assertEquals(IllegalStateException::class.java, state.javaClass)
    assertEquals("3 left", state.message)
  }

  @Test fun passingValuesComeBack() {
    assertEquals("a", Preconditions.nonBlank("a", "name"))
    assertEquals(listOf(1), Preconditions.nonEmpty(listOf(1), "list"))
  }
}
