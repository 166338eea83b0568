/*
 * Supplies the BankAccountSettings that Anvil binds in the activity scope, where each operation
 * throws UnsupportedOperationException and only the Mortar scope callbacks return normally.
 */
package com.squareup.banklinking

import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.bankaccount.BankAccountDetails
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope

@ContributesBinding(ActivityScope::class)
class NoBankAccountSettings @Inject constructor() : BankAccountSettings {
  /**
   * A throw expression body has type Nothing, which fits whatever return type the interface
   * declares.
   */
  override fun resetRequestState() = throw UnsupportedOperationException()
  override fun state() = throw UnsupportedOperationException()
  override fun refresh() = throw UnsupportedOperationException()
  override fun checkPassword(password: String) = throw UnsupportedOperationException()
  override fun linkBankAccount(
    bankAccountDetails: BankAccountDetails,
    isOnboarding: Boolean,
    idempotenceKey: String?,
    instantPayoutIntent: Boolean
  ) = throw UnsupportedOperationException()

  override fun confirmBankAccount(confirmationToken: String) = throw UnsupportedOperationException()
  /**
   * Unlike the other members, entering and exiting a scope do nothing, so registering this object
   * in a Mortar scope does not throw.
   */
  override fun onEnterScope(scope: MortarScope){
  }
  override fun onExitScope() = Unit

  override fun getDirectDebitInfo(sortCode: String) = throw UnsupportedOperationException()
}
