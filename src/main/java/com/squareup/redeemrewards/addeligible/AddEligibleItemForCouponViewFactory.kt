/*
 * Abstract view builder that passes its screen bindings straight to AbstractPosViewBuilder.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.workflow.pos.AbstractPosViewBuilder

abstract class AddEligibleItemForCouponViewFactory(
  vararg _bindings: AbstractPosViewBuilder.Binding<*, *>
) : AbstractPosViewBuilder(*_bindings)
