/*
 * Exposes what the screens and runners under a BuyerScope look up. That covers the scope runner,
 * shared services such as the PIN pad runner and the buyer locale override, and factories for each
 * screen's child component.
 */
package com.squareup.ui.buyer

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.pinpad.dialog.PinPadWorkflowRunner
import com.squareup.tenderpayment.ChangeHudToaster
import com.squareup.ui.buyer.auth.AuthSpinnerScreen
import com.squareup.ui.buyer.auth.EmvApprovedScreen
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen
import com.squareup.ui.buyer.crm.EmailCollectionScreen
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.EmvScopeComponent
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen
import com.squareup.ui.buyer.error.PaymentErrorScreen
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen
import com.squareup.ui.buyer.retry.RetryNonEmvTenderScreen
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen

/** The component of a [BuyerScope]: its runner, and the components of the screens in it. */
interface BuyerScopeComponent {
  /**
   * Fetched by BuyerScope.register and registered into the scope.
   */
  fun scopeRunner(): BuyerScopeRunner

  fun pinPadWorkflowRunner(): PinPadWorkflowRunner

  fun permissionPasscodeGatekeeper(): EmployeePermissionEnforcer

  fun changeHudToaster(): ChangeHudToaster

  /**
   * The buyer locale override, the same type BuyerAmountTextProvider uses to evaluate its texts.
   */
  fun customLocale(): BuyerLocaleOverride

  /**
   * The only accessor that takes a module: the EMV child component is built from the
   * EmvScope.Module passed in.
   */
  fun emvPath(module: EmvScope.Module): EmvScopeComponent

  fun authSpinner(): AuthSpinnerScreen.Component

  fun postAuthCoupon(): PostAuthCouponScreen.Component

  fun partialAuthWarning(): PartialAuthWarningScreen.Component

  fun retryTender(): RetryNonEmvTenderScreen.Component

  fun buyerOrderTickerName(): BuyerOrderTicketNameScreen.Component

  fun payContactless(): PayContactlessScreen.Component

  fun emvApproved(): EmvApprovedScreen.Component

  fun paymentError(): PaymentErrorScreen.Component

  fun emailCollection(): EmailCollectionScreen.Component
}
