package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.ReaderFeatureFlag
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Starts the card readers, and the payments on them, for the logged-in merchant: with the v2
 * readers the legacy API is first served from them through the [V2ApiShim], then the readers start
 * with the merchant's settings and the payments begin to follow them. Leaving the logged-in scope
 * stops all of it.
 */
@SingleIn(LoggedInScope::class)
class CardreadersInitializer @Inject constructor(
  private val cardreaders: Cardreaders,
  private val cardreaderPayments: CardreaderPayments,
  private val currencyCode: CurrencyCode,
  private val settings: AccountStatusSettings,
  private val features: Features,
  private val v2ApiShim: V2ApiShim,
  private val cardReaderOracleInitializer: CardReaderOracleInitializer,
  private val useV2CardreadersFlag: UseV2CardreadersFlag,
  @EcrEnabled private val ecrEnabled: Preference<Boolean>,
  private val publicRsaKeyProvider: PublicRsaKeyProvider
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    cardReaderOracleInitializer.initialize()
    if (useV2CardreadersFlag.v2CardreadersEnabled) v2ApiShim.init(cardreaders)
    cardreaders.initialize(
      CardreaderInitParameters(
        featureFlags = ::readerFeatureFlags,
        mcc = settings.merchantLocationSettings.mcc,
        currencyCode = currencyCode.value,
        merchantToken = settings.merchantLocationSettings.token,
        eligibleForSquareCardProcessing = settings.paymentSettings.eligibleForSquareCardProcessing(),
        canUseR12 = features.isEnabled(Feature.USE_R12),
        canUseR6 = features.isEnabled(Feature.USE_R6),
        ecrEnabled = ecrEnabled,
        publicRsaKeyProvider = publicRsaKeyProvider
      )
    )
    cardreaderPayments.initialize()
  }

  override fun onExitScope() {
    cardreaderPayments.destroy()
    v2ApiShim.destroy()
    cardreaders.destroy()
  }

  /** The reader firmware's feature flags, under their names in the reader's protocol. */
  private fun readerFeatureFlags(): List<ReaderFeatureFlag> = READER_FLAGS.map { (name, feature) ->
    ReaderFeatureFlag(name, features.isEnabled(feature))
  }

  private companion object {
    val READER_FLAGS = listOf(
      "quickchip_fw209030" to Feature.READER_FW_209030_QUICKCHIP,
      "pinblock_format_v2" to Feature.READER_FW_PINBLOCK_V2,
      "account_type_selection" to Feature.READER_FW_ACCOUNT_TYPE_SELECTION,
      "spoc_prng_seed" to Feature.READER_FW_SPOC_PRNG_SEED,
      "common_debit_support" to Feature.READER_FW_COMMON_DEBIT_SUPPORT,
      "sonic_branding" to Feature.READER_FW_SONIC_BRANDING,
      "felica_notification" to Feature.READER_FW_FELICA_NOTIFICATION,
      "common_debit_visa" to Feature.READER_FW_COMMON_DEBIT_VISA
    )
  }
}
