package com.squareup.onboardingv2.hardware

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds ViewFactories for views in the hardware screen.
 */
interface HardwareViewFactory : PosViewBuilder
