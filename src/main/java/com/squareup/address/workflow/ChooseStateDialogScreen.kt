package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering for a dialog that lets the user choose a state. [countryCode] may be null.
 */
data class ChooseStateDialogScreen(
  val countryCode: CountryCode?,
  val onSelected: (StateInfo) -> Unit,
  val onCanceled: () -> Unit
) : LayerRendering
