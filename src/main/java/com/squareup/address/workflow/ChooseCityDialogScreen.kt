/*
 * Dialog rendering listing postal locations, with callbacks for a chosen city, the other entry and
 * cancellation.
 */
package com.squareup.address.workflow

import com.squareup.server.address.PostalLocation
import com.squareup.workflow.pos.legacy.LayerRendering

data class ChooseCityDialogScreen(
  val cities: List<PostalLocation>,
  val onCitySelected: (PostalLocation) -> Unit,
  val onOtherSelected: () -> Unit,
  val onCanceled: () -> Unit
) : LayerRendering
