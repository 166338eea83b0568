package com.squareup.ui.crm.flow

import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.ChooseCustomerFlow
import com.squareup.ui.crm.ChooseCustomerFlow.ChooseCustomerResultKey.CUSTOMERS_APPLET_MERGE_TWO
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Merges the profile's customer with another: the other is chosen first, through
 * [ChooseCustomerFlow] under the customer scope.
 */
@SingleIn(CrmScope::class)
class MergeCustomersFlow @Inject constructor(
  private val flow: Flow,
  private val chooseCustomerFlow: ChooseCustomerFlow
) {
  /** The customer whose profile the merge started from; the chosen one merges into it. */
  var firstContact: Contact? = null
    private set

  fun showFirstScreen(crmPath: CrmScope, contact: Contact) {
    firstContact = contact
    flow.set(
        ChooseCustomerFlow.start(
            crmPath, CUSTOMERS_APPLET_MERGE_TWO, R.string.crm_merge_customers_choose_title,
            null, crmPath.type, false, false
        )
    )
  }
}
