/*
 * Declares a view-builder type that extends PosViewBuilder and adds no members of its own.
 */
package com.squareup.checkoutflow

import com.squareup.workflow.pos.PosViewBuilder

interface BlockedByBuyerFacingDisplayViewFactory : PosViewBuilder
