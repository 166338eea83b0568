package com.squareup.configure.item

import com.squareup.checkout.Discount
import com.squareup.protos.client.Employee
import com.squareup.util.Optional

/**
 * Callback when a discount's application state changes. Records the change with the approving
 * employee and sets the checked state of the row of the discount with the passed in ID to match.
 */
internal class DiscountAppliedCallback(
  private val presenter: ConfigureItemDetailScreen.Presenter,
  private val discount: Discount,
  private val applied: Boolean,
  private val discountId: String
) : (Optional<Employee>) -> Unit {

  override fun invoke(approver: Optional<Employee>) {
    // An empty approver is recorded as null. The state change is kept even when no view is
    // attached.
    presenter.scopeRunner.state
        .setDiscountApplied(discount, applied, approver.valueOrNull)
    // Only the row refresh depends on an attached view.
    if (presenter.hasView()) {
      presenter.view.updateDiscountCheckedState(discountId, applied)
    }
  }
}
