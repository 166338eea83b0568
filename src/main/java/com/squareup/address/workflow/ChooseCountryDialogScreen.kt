/*
 * Rendering for the country picker, holding the callbacks for a chosen country or a cancel.
 */
package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.workflow.pos.legacy.LayerRendering

data class ChooseCountryDialogScreen(
  val onSelected: (countryCode: CountryCode) -> Unit,
  val onCanceled: () -> Unit
) : LayerRendering
