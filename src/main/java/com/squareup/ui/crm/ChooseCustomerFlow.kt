/*
 * Relays the outcome of a customer selection to listeners and builds the screen key that starts a
 * selection. One instance per activity scope holds a single PublishRelay. Code in this module
 * pushes a Result through sendResult, and any caller can subscribe to results. Each Result carries
 * a ChooseCustomerResultKey, so a listener can tell which use the result answers. The key can also
 * be stored as an Int through its ordinal and read back again.
 */
package com.squareup.ui.crm

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import javax.inject.Inject
import shadow.flow.History

/** Provides access to customer selection results across the customer selection flow. */
@SingleIn(ActivityScope::class)
open class ChooseCustomerFlow @Inject constructor() {
  /**
   * A PublishRelay keeps no past value, so a Result sent before anyone subscribes is lost. It also
   * never emits an error or a completion.
   */
  private val resultsRelay: PublishRelay<Result> = PublishRelay.create()

  /**
   * Exposed as a plain Observable so subscribers can read results but cannot push into the relay.
   * It is open so it can be overridden.
   */
  open val results: Observable<Result>
    get() = resultsRelay

  internal fun sendResult(result: Result) {
    resultsRelay.accept(result)
  }

  companion object {
    /**
     * Wraps every argument, in order, in a ChooseCustomerScope and returns a ChooseCustomerScreen
     * in that scope as the entry key. retrieveGroups defaults to false.
     */
    @JvmStatic fun start(
      parentKey: RegisterTreeKey,
      chooseCustomerResultKey: ChooseCustomerResultKey,
      titleResId: Int,
      createNewCustomerValidationType: UpdateCustomerFlow.ContactValidationType?,
      crmScopeType: CrmScopeType?,
      isFirstCardScreen: Boolean,
      sortByRecentContacts: Boolean,
      retrieveGroups: Boolean = false
    ): RegisterTreeKey {
      return ChooseCustomerScope(
          parentKey,
          chooseCustomerResultKey,
          titleResId,
          createNewCustomerValidationType,
          crmScopeType,
          isFirstCardScreen,
          sortByRecentContacts,
          retrieveGroups
      )
          .let { ChooseCustomerScreen(it) }
    }
  }

  /**
   * toInt stores these ordinals, so reordering or inserting constants changes what a stored Int
   * reads back as.
   */
  enum class ChooseCustomerResultKey {
    EDIT_INVOICE,
    EDIT_ESTIMATE,
    ORDER_ENTRY,
    CUSTOMERS_APPLET_MERGE_TWO,
    APPOINTMENT,
    TRANSFER_LOYALTY,
    TRANSACTION_FULFILLMENT
  }

  sealed class Result(open val chooseCustomerResultKey: ChooseCustomerResultKey) {

    data class ContactChosen(
      override val chooseCustomerResultKey: ChooseCustomerResultKey,
      val contact: Contact,
      val contactChosenFromRecent: Boolean,
      val historyFuncForConfirmation: (History.Builder) -> History.Builder,
      val historyFuncForBackout: (History.Builder) -> History.Builder,
      val parentKeyForChild: RegisterTreeKey
    ) : Result(chooseCustomerResultKey)

    data class Cancelled(
      override val chooseCustomerResultKey: ChooseCustomerResultKey
    ) : Result(chooseCustomerResultKey)
  }
}

/** The ordinal of this key, or -1 for null; read back with [toChooseCustomerResultKey]. */
fun ChooseCustomerFlow.ChooseCustomerResultKey?.toInt(): Int = this?.ordinal ?: -1

/**
 * This is the inverse of toInt. Any negative value gives null, and a value at or above the number
 * of constants throws ArrayIndexOutOfBoundsException. For example, 2 gives ORDER_ENTRY and -1
 * gives null.
 */
fun Int.toChooseCustomerResultKey(): ChooseCustomerFlow.ChooseCustomerResultKey? =
  if (this >= 0) ChooseCustomerFlow.ChooseCustomerResultKey.values()[this] else null
