package com.squareup.ui.crm.flow

import com.squareup.container.Flows
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.ChooseCustomerFlow
import com.squareup.ui.crm.ChooseCustomerFlow.ChooseCustomerResultKey.CUSTOMERS_APPLET_MERGE_TWO
import com.squareup.ui.crm.cards.MergingCustomersScreen
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import shadow.flow.Direction
import shadow.flow.Flow

/**
 * Merges the profile's customer with another: the other is chosen first, through
 * [ChooseCustomerFlow] under the customer scope.
 */
@SingleIn(CrmScope::class)
class MergeCustomersFlow @Inject constructor(
  private val flow: Flow,
  private val chooseCustomerFlow: ChooseCustomerFlow
) : ReviewCustomerForMergingScreen.Runner {
  private var crmPath: CrmScope? = null
  private var choosing: Disposable = Disposables.disposed()

  /** The customer chosen to merge into [firstContact]. */
  var secondContact: Contact? = null
    private set

  /** The customer whose profile the merge started from; the chosen one merges into it. */
  var firstContact: Contact? = null
    private set

  fun showFirstScreen(crmPath: CrmScope, contact: Contact) {
    firstContact = contact
    this.crmPath = crmPath
    choosing.dispose()
    choosing = chooseCustomerFlow.results
        .filter { it.chooseCustomerResultKey == CUSTOMERS_APPLET_MERGE_TWO }
        .take(1)
        .subscribe { result ->
          if (result is ChooseCustomerFlow.Result.ContactChosen) {
            secondContact = result.contact
            // The chooser closes as it confirms, and the review of the two takes its place.
            Flows.editHistory(flow, Direction.FORWARD, result.historyFuncForConfirmation,
                { it.push(ReviewCustomerForMergingScreen(crmPath)) })
          }
        }
    flow.set(
        ChooseCustomerFlow.start(
            crmPath, CUSTOMERS_APPLET_MERGE_TWO, R.string.crm_merge_customers_choose_title,
            null, crmPath.type, false, false
        )
    )
  }

  override fun contactsToMerge(): List<Contact> = listOfNotNull(firstContact, secondContact)

  override fun mergeContacts() {
    flow.set(MergingCustomersScreen(crmPath!!))
  }

  override fun closeReviewCustomerForMergingScreen() {
    Flows.goBackFrom(flow, ReviewCustomerForMergingScreen::class.java)
  }

  /** The two are one on the server now: leave the merge screens. */
  fun onContactsMerged() {
    firstContact = null
    secondContact = null
    Flows.goBackPast(flow, MergingCustomersScreen::class.java, ReviewCustomerForMergingScreen::class.java)
  }

  fun closeMergingCustomersScreen() {
    Flows.goBackFrom(flow, MergingCustomersScreen::class.java)
  }
}
