/*
 * Declares a PosViewBuilder subtype for onboarding views, adding no members.
 */
package com.squareup.onboardingv2

import com.squareup.workflow.pos.PosViewBuilder

interface OnboardingViewFactory : PosViewBuilder
