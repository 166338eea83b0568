/*
 * Declares a PosViewBuilder type for the checkout applet, adding no members.
 */
package com.squareup.checkout.v2.home

import com.squareup.workflow.pos.PosViewBuilder

interface CheckoutAppletWorkflowViewFactory : PosViewBuilder
