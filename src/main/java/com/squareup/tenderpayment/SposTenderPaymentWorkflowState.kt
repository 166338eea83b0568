/*
 * Lists the states a tender payment workflow can be in, each holding the data its step needs and
 * made Parcelable through Parcelize so it can be saved and rebuilt. The two states that carry
 * reader toast data let callers replace it through a shared copy method while keeping their other
 * fields.
 */
package com.squareup.tenderpayment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.buyercheckout.BuyerCheckoutSettings
import com.squareup.checkoutflow.core.selectpaymentmethod.RestartSelectMethodWorkflowData
import com.squareup.checkoutflow.payother.PayOtherInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over these states can be exhaustive, so a new subclass must be handled in
 * each such when.
 */
sealed class SposTenderPaymentWorkflowState : Parcelable {
  /**
   * Carries no data, so one shared instance stands for this state.
   */
  @Parcelize object InCustomCash : SposTenderPaymentWorkflowState(), Parcelable

  @Parcelize data class InPayOther(
    val input: PayOtherInput,
    val restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData
  ) : SposTenderPaymentWorkflowState()

  @Parcelize data class InTenderOption(
    val input: TenderOptionInput,
    val key: TenderOption.TenderOptionKey
  ) : SposTenderPaymentWorkflowState()

  @Parcelize data class InSelectMethod(
    val restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
    val readerToastData: ReaderToastData
  ) :
    SposTenderPaymentWorkflowState(), HoldsReaderToastData<SposTenderPaymentWorkflowState> {
    /**
     * Returns a new state with only the toast data replaced; the receiver is left unchanged.
     */
    override fun copyWithReaderToastData(
      readerToastData: ReaderToastData
    ): SposTenderPaymentWorkflowState {
      return copy(readerToastData = readerToastData)
    }
  }

  @Parcelize data class InBuyerCheckout(
    val input: BuyerCheckoutSettings
  ) : SposTenderPaymentWorkflowState()

  @Parcelize data class InManualCardEntry(
    val restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
    val readerToastData: ReaderToastData
  ) : SposTenderPaymentWorkflowState(), HoldsReaderToastData<SposTenderPaymentWorkflowState> {
    /**
     * Works like the select-method copy: only readerToastData changes.
     */
    override fun copyWithReaderToastData(
      readerToastData: ReaderToastData
    ): SposTenderPaymentWorkflowState {
      return copy(readerToastData = readerToastData)
    }
  }
}
