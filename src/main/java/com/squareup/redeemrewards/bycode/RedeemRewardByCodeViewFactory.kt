/*
 * Declares an abstract view builder base that forwards its bindings to AbstractPosViewBuilder.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.workflow.pos.AbstractPosViewBuilder

abstract class RedeemRewardByCodeViewFactory(vararg _bindings: AbstractPosViewBuilder.Binding<*, *>) :
    AbstractPosViewBuilder(*_bindings)
