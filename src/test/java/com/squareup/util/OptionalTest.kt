/*
 * Checks the Rx helpers that unwrap Optional values, map on a present value, and the rule that an
 * empty Optional has no value to read.
 */
package com.squareup.util

import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class OptionalTest {
  @Test fun streamsKeepOnlyPresentValues() {
    val values = Observable.just(Optional.of(1), Optional.empty(), Optional.ofNullable(3))
        .mapIfPresent()
        .toList()
        .blockingGet()
    // The empty middle item is dropped and order is kept, giving [1, 3].
    assertEquals(listOf(1, 3), values)
    // A Single holding an empty Optional completes without an item, so the count is 0.
    assertEquals(0, Single.just(Optional.empty<Int>()).takeIfPresent().count().blockingGet())
    assertEquals(Optional.of("2"), Optional.of(2).map { it.toString() })
  }

  @Test(expected = NoSuchElementException::class)
  fun emptyHasNoValue() {
    Optional.ofNullable<String>(null).value
  }
}
