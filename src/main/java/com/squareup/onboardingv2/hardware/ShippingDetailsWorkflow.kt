package com.squareup.onboardingv2.hardware

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ShippingDetailsWorkflow : Workflow<ShippingDetailsWorkflow.Props, ShippingDetailsWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * @param initialShippingDetails Used to seed the screen: prefill the form, etc.
   * @param alertBanner Optional details to show in an error banner.
   */
  data class Props(
    val initialShippingDetails: ReaderShippingInfo,
    val alertBanner: AlertBanner? = null
  )

  /**
   * Pairs the shipping details the screen ends with and the navigation choice that ended it.
   */
  data class Output(
    val shippingDetails: ReaderShippingInfo,
    val navigation: SkippableNavigationType
  )
}
