/*
 * Declares a workflow that takes a parcelable InitEvent of tender option lists and the isHodor
 * flag, emits Unit outputs, and renders a map from each layer to its screen.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.os.Parcelable
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

interface PreviewSelectMethodScreenWorkflow :
    Workflow<PreviewSelectMethodScreenWorkflow.InitEvent, Unit, Map<PosLayering, Screen<*, *>>> {
  @Parcelize
  data class InitEvent(val tenderOptions: TenderOptionLists, val isHodor: Boolean) : Parcelable
}
