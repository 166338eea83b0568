package com.squareup.tenderpayment

import com.squareup.protos.client.bills.OtherTender.OtherTenderType
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.client.devicesettings.TenderSettings.Tender
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * The tenders the payment screen offers: the seller's arrangement (primary, secondary, disabled)
 * when saved, otherwise the default one, kept in step with the merchant's other tender types.
 */
class TenderSettingsManager @Inject constructor(
  private val settings: AccountStatusSettings,
  private val features: Features
) {

  enum class TenderSettingsCategory { PRIMARY, SECONDARY, DISABLED }

  /** When a tender can be taken: always, only online, or online and in offline mode. */
  enum class TenderAvailability { ALWAYS, ONLINE_ONLY, OFFLINE }

  /** The saved arrangement (or the default), with card on file and invoice disabled when off. */
  fun getTenderSettings(cardOnFileEnabled: Boolean, invoiceEnabled: Boolean): TenderSettings {
    var tenderSettings = withCurrentOtherTenders(settings.tenderSettings ?: defaultSettings())
    if (!cardOnFileEnabled) {
      tenderSettings = moveTenderToCategory(CARD_ON_FILE, tenderSettings, TenderSettingsCategory.DISABLED, false)
    }
    if (!invoiceEnabled) {
      tenderSettings = moveTenderToCategory(INVOICE, tenderSettings, TenderSettingsCategory.DISABLED, false)
    }
    return tenderSettings
  }

  /**
   * An API request's tenders, all primary, but card on file and invoice when they are off and
   * e-money unless the seller takes it for API requests.
   */
  fun createFromPosApiTenders(
    tenders: List<Tender>,
    cardOnFileEnabled: Boolean,
    invoiceEnabled: Boolean
  ): TenderSettings {
    val (offered, disabled) = tenders.partition {
      (cardOnFileEnabled || it != CARD_ON_FILE) && (invoiceEnabled || it != INVOICE) &&
        (it != E_MONEY || features.isEnabled(Features.Feature.CAN_USE_EMONEY_WITH_POS_API))
    }
    return TenderSettings.Builder()
        .primary_tender(offered)
        .secondary_tender(emptyList())
        .disabled_tender(disabled)
        .build()
  }

  /** Adds a tender for each of the merchant's other tender types. */
  fun addOtherTenders(tenders: MutableList<Tender>) {
    tenders.addAll(otherTenders())
  }

  private fun otherTenders(): List<Tender> =
    settings.paymentSettings.otherTenderOptions.mapNotNull { it.tender_type }.distinct().map(::otherTender)

  private fun defaultSettings(): TenderSettings =
    TenderSettings.Builder()
        .primary_tender(listOf(CARD, CASH))
        .secondary_tender(listOf(CARD_ON_FILE, GIFT_CARD, INVOICE) + otherTenders())
        .disabled_tender(emptyList())
        .build()

  /** Drops other tenders the merchant no longer has and adds new ones as secondary. */
  private fun withCurrentOtherTenders(tenderSettings: TenderSettings): TenderSettings {
    val current = otherTenders()
    fun List<Tender>.kept() = filter { it.tender_type != LEGACY_OTHER || it in current }
    val known = tenderSettings.primary_tender + tenderSettings.secondary_tender + tenderSettings.disabled_tender
    return tenderSettings.newBuilder()
        .primary_tender(tenderSettings.primary_tender.kept())
        .secondary_tender(tenderSettings.secondary_tender.kept() + current.filter { it !in known })
        .disabled_tender(tenderSettings.disabled_tender.kept())
        .build()
  }

  companion object {
    @JvmField val LEGACY_OTHER: TenderType = TenderType.OTHER
    @JvmField val CARD: Tender = tender(TenderType.CARD)
    @JvmField val CASH: Tender = tender(TenderType.CASH)
    @JvmField val CARD_ON_FILE: Tender = tender(TenderType.CARD_ON_FILE)
    @JvmField val GIFT_CARD: Tender = tender(TenderType.GIFT_CARD)
    @JvmField val INVOICE: Tender = tender(TenderType.INVOICE)
    @JvmField val E_MONEY: Tender = tender(TenderType.E_MONEY)
    @JvmField val THIRD_PARTY_CARD: Tender = otherTender(OtherTenderType.THIRD_PARTY_CARD.value)
    @JvmField val CHECK: Tender = otherTender(OtherTenderType.CHECK.value)

    private fun tender(type: TenderType): Tender = Tender.Builder().tender_type(type).build()

    private fun otherTender(otherTenderTypeId: Int): Tender =
      Tender.Builder().tender_type(LEGACY_OTHER).legacy_other_tender_type_id(otherTenderTypeId).build()

    /**
     * Moves [tender] to [category], after the tenders there; a tender not in [tenderSettings] is
     * added only when [addIfMissing].
     */
    @JvmStatic
    fun moveTenderToCategory(
      tender: Tender,
      tenderSettings: TenderSettings,
      category: TenderSettingsCategory,
      addIfMissing: Boolean
    ): TenderSettings {
      val primary = tenderSettings.primary_tender.filter { it != tender }
      val secondary = tenderSettings.secondary_tender.filter { it != tender }
      val disabled = tenderSettings.disabled_tender.filter { it != tender }
      val present = primary.size + secondary.size + disabled.size <
          tenderSettings.primary_tender.size + tenderSettings.secondary_tender.size + tenderSettings.disabled_tender.size
      if (!present && !addIfMissing) return tenderSettings
      return tenderSettings.newBuilder()
          .primary_tender(if (category == TenderSettingsCategory.PRIMARY) primary + tender else primary)
          .secondary_tender(if (category == TenderSettingsCategory.SECONDARY) secondary + tender else secondary)
          .disabled_tender(if (category == TenderSettingsCategory.DISABLED) disabled + tender else disabled)
          .build()
    }

    /**
     * Cash and other tenders are recorded anywhere; a card can be taken offline (store and
     * forward); the rest need the server.
     */
    @JvmStatic
    fun supportedConnectivityModes(tender: Tender): TenderAvailability = when (tender.tender_type) {
      TenderType.CASH, TenderType.OTHER -> TenderAvailability.ALWAYS
      TenderType.CARD -> TenderAvailability.OFFLINE
      else -> TenderAvailability.ONLINE_ONLY
    }
  }
}
