package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import kotlin.Unit

/**
 * An on screen edit fulfillment view.
 */
data class EditFulfillmentScreen constructor(
  val customerName: String,
  val orderType: ResourceString,
  val location: String,
  val formattedPickupTime: String?,
  val showDetailsRow: Boolean,
  val shouldShowShippingDetails: Boolean,
  val onBackClicked: () -> Unit,
  val onSaveClicked: () -> Unit,
  val isSaveButtonEnabled: Boolean,
  val onContactClicked: () -> Unit,
  val onFulfillmentTypeClicked: () -> Unit,
  val onPickupTimeClicked: () -> Unit,
  val onDetailsClicked: () -> Unit,
  val onRemoveDetailsClicked: () -> Unit,
  val onShippingDetailsClicked: () -> Unit
) : LayerRendering
