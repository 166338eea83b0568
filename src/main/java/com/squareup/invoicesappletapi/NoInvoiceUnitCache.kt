/*
 * Provides an InvoiceUnitCache that delegates every member to
 * Objects.allMethodsThrowUnsupportedOperation, except the two Scoped callbacks, which it overrides
 * to do nothing.
 */
package com.squareup.invoicesappletapi

import com.squareup.util.Objects
import javax.inject.Inject
import shadow.mortar.MortarScope

class NoInvoiceUnitCache @Inject constructor() :
  InvoiceUnitCache by Objects.allMethodsThrowUnsupportedOperation(InvoiceUnitCache::class.java, null) {

  /**
   * These overrides keep entering and leaving a Mortar scope from reaching the delegate.
   */
  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
