/*
 * Combines the bank-linking variant, account-status availability and stored-balance status into a
 * stream of banners, choosing the banner kind again whenever any of them emits. Onboarding
 * settings are read fresh inside the map, so the settingsAvailable value only acts as a trigger.
 * The choice is a priority chain: activation first, then stored-balance access, then bank linking.
 */
package com.squareup.onboarding

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus.Enabled
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus.Loading
import com.squareup.banklinking.BankLinkingStarter
import com.squareup.banklinking.BankLinkingStarter.Variant.NATIVE
import com.squareup.banklinking.BankLinkingStarter.Variant.NONE
import com.squareup.banklinking.BankLinkingStarter.Variant.WEB
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.onboarding.BannerButton.Kind
import com.squareup.onboarding.BannerButton.Kind.ACCESS_FUNDS
import com.squareup.onboarding.BannerButton.Kind.ACTIVATE_ACCOUNT
import com.squareup.onboarding.BannerButton.Kind.FINALIZE_ACCOUNT_SETUP
import com.squareup.onboarding.BannerButton.Kind.LINK_BANK_ACCOUNT_IN_APP
import com.squareup.onboarding.BannerButton.Kind.LINK_BANK_ACCOUNT_ON_WEB
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
open class BannerButtonResolver @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val bankLinkingStarter: BankLinkingStarter,
  private val storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings
) {

  open fun bannerButton(): Observable<BannerButton> {
    // combineLatest emits nothing until all three sources have emitted at least once. Because
    // Loading is filtered out, no banner is emitted until stored-balance status has settled.
    return Observables.combineLatest(
        bankLinkingStarter.variant(),
        accountStatusSettings.settingsAvailable(),
        storedBalanceAsDefaultSettings.status().filter { it !is Loading }
    ) { linkBankAccountVariant, _, storedBalanceStatus -> linkBankAccountVariant to storedBalanceStatus }
        .map { (linkBankAccountVariant, storedBalanceStatus) ->
      val onboardingSettings = this.accountStatusSettings.onboardingSettings
      val kind = when {
        // Activation takes precedence over every other case. Eligibility for card payments selects
        // ACTIVATE_ACCOUNT; otherwise FINALIZE_ACCOUNT_SETUP is chosen.
        onboardingSettings.showInAppActivationPostSignup() -> when {
          onboardingSettings.isEligibleForSquareCardPayments() -> ACTIVATE_ACCOUNT
          else -> FINALIZE_ACCOUNT_SETUP
        }

        // When stored balance is enabled and the merchant doesn't have an active card,
        // show "access funds" banner.
        linkBankAccountVariant != NONE && storedBalanceStatus is Enabled -> when {
          // Enabled with an active card yields no banner rather than falling through to bank
          // linking. For example, with variant NATIVE, Enabled(withActiveCard = true) and no
          // activation, the result is Kind.NONE, not LINK_BANK_ACCOUNT_IN_APP.
          !storedBalanceStatus.withActiveCard -> ACCESS_FUNDS
          else -> Kind.NONE
        }

        // otherwise just show add bank account banner if they would be able to accept funds.
        onboardingSettings.acceptsCards() -> when (linkBankAccountVariant) {
          NONE -> Kind.NONE
          NATIVE -> LINK_BANK_ACCOUNT_IN_APP
          WEB -> LINK_BANK_ACCOUNT_ON_WEB
        }

        else -> Kind.NONE
      }

      // distinctUntilChanged compares BannerButton by data-class equality, which means by kind, so
      // repeated results with the same kind are dropped.
      BannerButton(kind)
    }.distinctUntilChanged()
  }
}
