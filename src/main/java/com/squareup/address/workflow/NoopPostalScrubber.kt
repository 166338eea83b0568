package com.squareup.address.workflow

import com.squareup.text.PostalScrubber

/**
 * The scrubber for countries without a postal code format of their own: what is typed stays as
 * it is, and every code counts as complete, its short form trimmed.
 */
internal object NoopPostalScrubber : PostalScrubber {
  override fun scrub(proposed: String): String = proposed

  override fun isValid(postalCode: String): Boolean = true

  override fun shorten(postalCode: String): String = postalCode.trim()
}
