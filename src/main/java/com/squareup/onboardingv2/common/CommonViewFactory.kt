/*
 * Marker type extending PosViewBuilder without adding any members.
 */
package com.squareup.onboardingv2.common

import com.squareup.workflow.pos.PosViewBuilder

interface CommonViewFactory : PosViewBuilder
