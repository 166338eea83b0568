/*
 * Declares a view builder type that adds nothing to PosViewBuilder.
 */
package com.squareup.onboardingv2.infoscreen

import com.squareup.workflow.pos.PosViewBuilder

interface InterstitialViewFactory : PosViewBuilder
