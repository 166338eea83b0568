/*
 * Address body rendering plus an optional overlaid dialog, null when none.
 */
package com.squareup.address.workflow

import com.squareup.workflow.pos.legacy.LayerRendering

data class AddressScreen(
  val body: AddressBodyScreen,
  val dialog: LayerRendering? = null
)
