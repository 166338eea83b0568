/*
 * Produces the navigation key that opens the customer card screen by passing its arguments through
 * to `CrmScope.newViewCustomerCardScreen`. The class has no members of its own, so all the work
 * happens in the companion's `start`.
 */
package com.squareup.ui.crm.v2.flow

import com.squareup.checkout.HoldsCoupons
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.BillPayment
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.flow.CrmScope.newViewCustomerCardScreen
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class ViewCustomerCardFlow @Inject constructor() {

  companion object {
    @JvmStatic
    fun start(
      parentPath: RegisterTreeKey,
      crmScopeType: CrmScopeType,
      contact: Contact,
      holdsCustomer: HoldsCustomer,
      billPayment: BillPayment? = null,
      holdsCoupons: HoldsCoupons? = null,
      readOnly: Boolean = false,
      maybeSourceContactToTransferFrom: Contact? = null
    ): RegisterTreeKey {
      // The factory takes `holdsCustomer` before `contact`, which is the reverse of `start`'s
      // order. The cast throws `ClassCastException` if the factory returns something that is not a
      // `RegisterTreeKey`.
      return newViewCustomerCardScreen(
          parentPath,
          crmScopeType,
          holdsCustomer,
          contact,
          billPayment,
          holdsCoupons,
          readOnly,
          maybeSourceContactToTransferFrom
      ) as RegisterTreeKey
    }
  }
}
