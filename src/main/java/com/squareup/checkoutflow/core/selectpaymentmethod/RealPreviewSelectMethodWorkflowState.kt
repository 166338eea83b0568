/*
 * Groups the tender option lists with the screen data and the typed screen key that carries that
 * data.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.ScreenData
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.workflow.pos.legacy.Screen.Key

data class RealPreviewSelectMethodWorkflowState(
  val tenderOptions: TenderOptionLists,
  val screenData: ScreenData,
  val screenKey: Key<ScreenData, Event>
)
