/*
 * Describes one rendering of an address form: the country and postal scrubber that shape input,
 * editable text for each field, display flags, and click callbacks that default to no-ops, so
 * callers set only what they handle.
 */
package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.text.PostalScrubber
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

data class AddressBodyScreen(
  val country: CountryCode,
  val street: WorkflowEditableText,
  val apartment: WorkflowEditableText,
  val city: WorkflowEditableText,
  val state: WorkflowEditableText,
  val postal: WorkflowEditableText,
  val postalScrubber: PostalScrubber,
  val shouldAllowCityPicker: Boolean,
  val shouldShowState: Boolean = true,
  val enabled: Boolean = true,
  val showLabels: Boolean = true,
  val onCountryClicked: () -> Unit = {},
  val onStateClicked: () -> Unit = {},
  val onCityClicked: () -> Unit = {}
): LayerRendering
