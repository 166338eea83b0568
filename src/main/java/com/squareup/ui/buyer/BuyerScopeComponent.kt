package com.squareup.ui.buyer

import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.pinpad.dialog.PinPadWorkflowRunner
import com.squareup.ui.buyer.auth.EmvApprovedScreen
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.EmvScopeComponent
import com.squareup.ui.buyer.error.PaymentErrorScreen

/** The component of a [BuyerScope]: its runner, and the components of the screens in it. */
interface BuyerScopeComponent {
  fun scopeRunner(): BuyerScopeRunner

  fun pinPadWorkflowRunner(): PinPadWorkflowRunner

  fun permissionPasscodeGatekeeper(): EmployeePermissionEnforcer

  fun emvPath(module: EmvScope.Module): EmvScopeComponent

  fun emvApproved(): EmvApprovedScreen.Component

  fun paymentError(): PaymentErrorScreen.Component
}
