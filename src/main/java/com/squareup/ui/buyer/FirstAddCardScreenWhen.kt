/*
 * When an employee permission check succeeds, builds the first post-transaction add-card screen
 * key from the receipt's payment and the runner's buyer path, then navigates there.
 */
package com.squareup.ui.buyer

import com.squareup.payment.BillPayment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.RegisterTreeKey

/**
 * Once permission is granted, goes to the first post-transaction add-card screen for the
 * receipt's payment.
 */
internal class FirstAddCardScreenWhen(
  private val receipt: PaymentReceipt,
  private val runner: BuyerScopeRunner
) : EmployeePermissionEnforcer.When() {
  override fun success() {
    // This is a hard cast, so the payment must hold a customer; the bill payment below is optional
    // and is null for other payment types.
    val payment = receipt.payment as HoldsCustomer
    val billPayment = receipt.payment as? BillPayment
    val key = CrmScope.firstPostTransactionAddCardScreen(
        runner.buyerPath as RegisterTreeKey, payment, billPayment
    )
    runner.goTo(key)
  }
}
