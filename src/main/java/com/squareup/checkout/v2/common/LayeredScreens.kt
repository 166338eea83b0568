package com.squareup.checkout.v2.common

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/**
 * [ensureModalLayerIsEmpty] for the body layer.
 */
fun Map<PosLayering, Screen<*, *>>.ensureBodyLayerIsEmpty(): Map<PosLayering, Screen<*, *>> {
  check(!contains(PosLayering.BODY)) {
    "$this should not contain renderings in the BODY layer."
  }
  // Returns the same map so the check can be chained inline.
  return this
}

/**
 * Verifies that all modal layers ([PosLayering.CARD], [PosLayering.DIALOG] and [PosLayering.SHEET])
 * are absent from this map.
 */
fun Map<PosLayering, Screen<*, *>>.ensureModalLayerIsEmpty(): Map<PosLayering, Screen<*, *>> {
  // Each layer is checked on its own so the failure names the offending layer; any hit throws
  // IllegalStateException.
  check(!contains(PosLayering.CARD)) {
    "$this should not contain renderings in the CARD layer."
  }
  check(!contains(PosLayering.DIALOG)) {
    "$this should not contain renderings in the DIALOG layer."
  }
  check(!contains(PosLayering.SHEET)) {
    "$this should not contain renderings in the SHEET layer."
  }
  return this
}
