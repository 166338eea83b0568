/*
 * Keeps one state flow per customer management option, each seeded once from
 * CustomerManagementSettings when this object is built, so later setting changes reach a flow only
 * through update. The four accessors return those flows as read-only Flow values. One instance
 * lives in the logged-in scope, so every reader shares the same flows.
 */
package com.squareup.crm.settings.customermanagement

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Which customer management options are on, for the settings page's subtitle. */
@SingleIn(LoggedInScope::class)
class CustomerManagementSubtitle @Inject constructor(settings: CustomerManagementSettings) {
  private val setCart = MutableStateFlow(settings.isBeforeCheckoutEnabled)
  private val postTransaction = MutableStateFlow(settings.isAfterCheckoutEnabled)
  private val saveCard = MutableStateFlow(settings.isSaveCardEnabled)
  private val saveCardPostTransaction = MutableStateFlow(settings.isSaveCardPostTransactionEnabled)

  fun setCartEnabledState(): Flow<Boolean> = setCart

  fun postTransactionEnabledState(): Flow<Boolean> = postTransaction

  fun saveCardEnabledState(): Flow<Boolean> = saveCard

  fun saveCardEnabledPostTransactionState(): Flow<Boolean> = saveCardPostTransaction

  /**
   * The when picks the flow by the update's subtype and then sets its value, so
   * update(SaveCardEnabled(true)) sets saveCard to true and leaves the other three alone. The when
   * must cover every subtype, so a new subtype fails to compile until it gets a branch here. A
   * state flow ignores a value equal to its current one.
   */
  fun update(update: CustomerManagementSubtitleUpdate) {
    when (update) {
      is CustomerManagementSubtitleUpdate.CartEnabled -> setCart
      is CustomerManagementSubtitleUpdate.PostTransactionEnabled -> postTransaction
      is CustomerManagementSubtitleUpdate.SaveCardEnabled -> saveCard
      is CustomerManagementSubtitleUpdate.SaveCardPostTransactionEnabled -> saveCardPostTransaction
    }.value = update.enabled
  }
}
