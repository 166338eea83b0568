/*
 * A suspending render step that has no effect, for callers that need a render function.
 */
package com.squareup.checkoutflow

internal suspend fun renderEmpty() {
  // NOP
}
