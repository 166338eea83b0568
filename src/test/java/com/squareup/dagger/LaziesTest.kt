/*
 * Shows that a property delegated to a Provider calls it on every read, while one delegated to
 * DoubleCheck.lazy calls it once; made counts the calls.
 */
package com.squareup.dagger

import dagger.internal.DoubleCheck
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

class LaziesTest {
  private var made = 0
  private val provider = Provider { ++made }

  @Test fun aPropertyDelegatingToAProviderAsksItOnEveryReadAndToALazyOnce() {
    val fresh: Int by provider
    val once: Int by DoubleCheck.lazy(provider)

    assertEquals(listOf(1, 2), listOf(fresh, fresh))
    assertEquals(listOf(3, 3), listOf(once, once))
  }
}
