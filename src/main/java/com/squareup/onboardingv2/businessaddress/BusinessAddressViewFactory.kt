/*
 * Declares no members of its own, only naming a distinct PosViewBuilder type.
 */
package com.squareup.onboardingv2.businessaddress

import com.squareup.workflow.pos.PosViewBuilder

interface BusinessAddressViewFactory : PosViewBuilder
