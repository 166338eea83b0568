/*
 * Lists what the component of an EmvScope hands out, for callers that look it up in the scope, as
 * EmvScope.register does.
 */
package com.squareup.ui.buyer.emv

import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen

/** The component of an [EmvScope]: its runner, which the scope registers, and its screens'. */
interface EmvScopeComponent {
  /**
   * EmvScope.register registers this Runner with Mortar, so its onEnterScope and onExitScope set
   * and clear its reader, swipe and PIN pad listeners.
   */
  fun scopeRunner(): EmvScope.Runner

  fun permissionPasscodeGatekeeper(): EmployeePermissionEnforcer

  fun preparingPayment(): PreparingPaymentScreen.Component

  fun emvAuthorizing(): EmvAuthorizingScreen.Component

  fun pinAuthorizing(): PinAuthorizingScreen.Component

  fun retryEmvTender(): RetryEmvTenderScreen.Component
}
