package com.squareup.banklinking

import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountDetails
import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * The seller's linked bank account. Requests run in the background; their outcome, and the account
 * once known, arrive through [state].
 */
interface BankAccountSettings : Scoped {
  /** Forgets the outcome of the last request, e.g. once its error has been shown. */
  fun resetRequestState()

  fun state(): Observable<State>

  /** Loads the linked account again. */
  fun refresh()

  fun checkPassword(password: String)

  fun linkBankAccount(
    bankAccountDetails: BankAccountDetails,
    isOnboarding: Boolean,
    idempotenceKey: String?,
    instantPayoutIntent: Boolean
  )

  fun confirmBankAccount(confirmationToken: String)

  /** Looks up the bank behind a UK sort code. */
  fun getDirectDebitInfo(sortCode: String)

  data class State(
    val bankAccount: BankAccount?,
    val requestState: RequestState
  )

  enum class RequestState { NONE, LOADING, SUCCESS, FAILURE }
}
