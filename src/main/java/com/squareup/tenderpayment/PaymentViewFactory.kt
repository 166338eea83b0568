/*
 * Declares a view builder that can also recognize select-method screen keys.
 */
package com.squareup.tenderpayment

import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen

interface PaymentViewFactory : PosViewBuilder {
  fun matchesSelectMethodKey(screenKey: Screen.Key<*, *>): Boolean
}
