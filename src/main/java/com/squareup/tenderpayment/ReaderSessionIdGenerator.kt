package com.squareup.tenderpayment

import java.util.UUID
import javax.inject.Inject

// Generates a random id for each reader session.
internal class ReaderSessionIdGenerator @Inject constructor() {
  /**
   * Each call returns a new random UUID; nothing is cached or reused.
   */
  fun generate(): UUID = UUID.randomUUID()
}
