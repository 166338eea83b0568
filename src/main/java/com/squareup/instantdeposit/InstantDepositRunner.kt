package com.squareup.instantdeposit

import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bizbank.CardActivityEvent
import com.squareup.protos.client.deposits.BalanceActivityType
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.client.deposits.EligibilityDetails
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.util.allMethodsThrowUnsupportedOperation
import io.reactivex.Observable
import io.reactivex.Single

interface InstantDepositRunner {

  /**
   * Delegates every interface method to the object returned by allMethodsThrowUnsupportedOperation
   * for this interface.
   */
  object NOT_SUPPORTED : InstantDepositRunner by allMethodsThrowUnsupportedOperation(
      InstantDepositRunner::class.java, null
  )

  fun snapshot(): Observable<Snapshot>
  fun onInstantDepositMade(): Observable<Unit>
  fun getBalanceSummary(includeRecentActivity: Boolean): Single<Snapshot>
  fun sendInstantDeposit(): Single<Snapshot>
  fun instantDepositHint(snapshot: Snapshot): CharSequence
  fun setIsConfirmingInstantTransfer()

  enum class InstantDepositState {
    LOADING,
    CAN_MAKE_DEPOSIT,
    NOT_ELIGIBLE,
    DEPOSIT_SUCCEEDED,
    DEPOSIT_FAILED,
    SERVER_CALL_FAILED,
    ;
  }

  /**
   * A default-constructed Snapshot is LOADING with no responses. Most accessors force-unwrap
   * getBalanceSummaryResponse and throw NullPointerException until a summary is stored. The
   * sent-deposit and failure accessors need createTransferResponse as well.
   */
  data class Snapshot(
    val state: InstantDepositState = InstantDepositState.LOADING,
    val getBalanceSummaryResponse: GetBalanceSummaryResponse? = null,
    val createTransferResponse: CreateTransferResponse? = null,
    val isConfirmingInstantTransfer: Boolean = false
  ) {
    fun maxDepositAmount(): Money {
      return instantDepositDetails().max_deposit_amount
    }

    fun feeAmount(): Money {
      return instantDepositDetails().fee_amount
    }

    fun balance(): Money {
      return getBalanceSummaryResponse!!.balance
    }

    fun primaryInstrument(): InstrumentType? {
      return instantDepositDetails().primary_instrument
    }

    fun linkedCard(): CardInfo? {
      return getBalanceSummaryResponse!!.linked_card
    }

    fun linkedBankAccount(): BankAccount? {
      return getBalanceSummaryResponse!!.linked_bank_account
    }

    fun allowPartialDeposit(): Boolean {
      return getBalanceSummaryResponse!!.allow_partial_deposit
    }

    fun allowAddMoney(): Boolean {
      // True only when a DEBIT_CARD_PAY_IN eligibility entry exists, its blocker is accepted, and
      // both min_amount and max_amount are set. If no such entry exists, the elvis yields false.
      return debitCardPayInEligibility()?.let {
        isAllowedBlockerForAddMoney(it.blocker)
            && it.min_amount != null
            && it.max_amount != null
      } ?: false
    }

    fun debitCardPayInEligibility(): EligibilityDetails? {
      // Returns the first matching entry, so any later entries of the same type are ignored.
      getBalanceSummaryResponse!!.eligibility_details.forEach {
        if (it.balance_activity_type == BalanceActivityType.DEBIT_CARD_PAY_IN) {
          return it
        }
      }
      return null
    }

    fun recentCardActivity(): List<CardActivityEvent> {
      return getBalanceSummaryResponse!!.card_activity
    }

    fun recentDepositActivity(): GetBalanceSummaryResponse.DepositActivity? {
      return getBalanceSummaryResponse!!.deposit_activity
    }

    fun balanceSummaryLoaded(): Boolean {
      // Because && binds tighter than ||, this reads canMakeDeposit() || (notEligible() &&
      // !unknown). In CAN_MAKE_DEPOSIT it short-circuits before reading the details. A
      // NOT_ELIGIBLE state with an UNKNOWN blocker gives false here and true in
      // couldNotLoadBalance.
      return canMakeDeposit() || notEligible() && !hasUnknownEligibilityBlocker()
    }

    fun couldNotLoadBalance(): Boolean {
      // Treats an UNKNOWN blocker in the NOT_ELIGIBLE state as a failed load rather than a real
      // ineligibility reason.
      return notEligible() && hasUnknownEligibilityBlocker()
    }

    fun eligibilityTitle(): String {
      return instantDepositDetails().eligibility_status.localized_title
    }

    fun eligibilityDescription(): String {
      return instantDepositDetails().eligibility_status.localized_description
    }

    fun eligibilityBlocker(): EligibilityBlocker {
      return instantDepositDetails().eligibility_blocker
    }

    fun noLinkedBankAccount(): Boolean {
      return notEligible() && eligibilityBlocker() == EligibilityBlocker.NO_LINKED_BANK_ACCOUNT
    }

    fun noLinkedDebitCard(): Boolean {
      return notEligible() && eligibilityBlocker() == EligibilityBlocker.NO_FUNDING_SOURCE
    }

    fun sentDepositAmount(): Money {
      // Every link in this chain is force-unwrapped, so this is only usable once a transfer
      // response with a balance activity amount is present.
      return createTransferResponse!!.balance_activity!!.amount!!
    }

    fun depositFailedTitle(): String {
      return createTransferResponse!!.status_message!!.title!!
    }

    fun depositFailedDescription(): String {
      return createTransferResponse!!.status_message!!.description!!
    }

    fun showInstrumentChangedScreen(): Boolean {
      // A null flag from the server counts as false.
      return instantDepositDetails().show_instrument_changed_screen ?: false
    }

    fun loading(): Boolean {
      return state == InstantDepositState.LOADING
    }

    fun notEligible(): Boolean {
      return state == InstantDepositState.NOT_ELIGIBLE
    }

    private fun canMakeDeposit(): Boolean {
      return state == InstantDepositState.CAN_MAKE_DEPOSIT
    }

    private fun hasUnknownEligibilityBlocker(): Boolean {
      return instantDepositDetails().eligibility_blocker == EligibilityBlocker.UNKNOWN
    }

    private fun instantDepositDetails(): InstantDepositDetails {
      return getBalanceSummaryResponse!!.instant_deposit_details
    }

    private fun isAllowedBlockerForAddMoney(blocker: EligibilityBlocker?): Boolean {
      // A null blocker passes only when a linked card is present. The three named blockers pass
      // whether or not a card is linked, and every other blocker fails.
      return (blocker == null && linkedCard() != null)
          || blocker == EligibilityBlocker.UNVERIFIED_FUNDING_SOURCE
          || blocker == EligibilityBlocker.NO_FUNDING_SOURCE
          || blocker == EligibilityBlocker.OVER_DAILY_DEPOSIT_LIMIT
    }
  }
}
