/*
 * Turns device tender settings into the primary and secondary tender option lists offered for
 * payment. getTenderOptionLists fetches settings from TenderSettingsFactory and hands them to
 * buildTenderOptionLists, which maps each configured tender through createTenderOption. Tender
 * types that have a dedicated factory get that factory's tenderOptionKey, and all others are
 * wrapped as LegacyTenderOption.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.emoney.EmoneyTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.AdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.LegacyTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.externalpayments.paywithsquarecash.CashAppTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.OnlineCheckoutQrCodeTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.OnlineCheckoutTenderOptionFactory
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType
import com.squareup.tenderpayment.TenderSettingsFactory
import javax.inject.Inject

class DefaultTenderOptionListsFactory @Inject constructor(
  private val tenderSettingsFactory: TenderSettingsFactory,
  private val emoneyTenderOptionFactory: EmoneyTenderOptionFactory,
  private val onlineCheckoutTenderOptionFactory: OnlineCheckoutTenderOptionFactory,
  private val onlineCheckoutQrCodeTenderOptionFactory: OnlineCheckoutQrCodeTenderOptionFactory,
  private val additionalTenderOptions: AdditionalTenderOptions,
  private val cashAppTenderOptions: CashAppTenderOptionFactory
) : TenderOptionListsFactory {

  /**
   * Settings are created anew on every call and nothing is cached, so each result reflects the
   * settings at that moment.
   */
  override fun getTenderOptionLists(): TenderOptionLists {
    val tenderSettings = tenderSettingsFactory.createTenders()
    return buildTenderOptionLists(tenderSettings)
  }

  /**
   * Can also be called with settings supplied directly. Additional options always come first in
   * the primary list, followed by primary tenders in configured order; extras [A] and primary
   * [cash, card] give [A, cash, card]. Secondary tenders get no additional options, and empty
   * settings lists leave only the extras.
   */
  fun buildTenderOptionLists(tenderSettings: TenderSettings): TenderOptionLists {
    val primaryTenders = additionalTenderOptions.additionalTenderOptions
      .plus(tenderSettings.primary_tender
        .map { tender -> createTenderOption(tender) }
      )
    val secondaryTenders = tenderSettings.secondary_tender
      .map { tender -> createTenderOption(tender) }

    return TenderOptionLists(primaryTenders, secondaryTenders)
  }

  /**
   * Types without a dedicated factory, including unrecognized ones, fall through to a
   * LegacyTenderOption wrapping the raw tender.
   */
  private fun createTenderOption(tender: TenderSettings.Tender): TenderOption {
    return when (tender.tender_type) {
      TenderType.E_MONEY -> emoneyTenderOptionFactory.tenderOptionKey
      TenderType.CHECKOUT_LINK -> onlineCheckoutTenderOptionFactory.tenderOptionKey
      TenderType.CHECKOUT_LINK_QR_CODE -> onlineCheckoutQrCodeTenderOptionFactory.tenderOptionKey
      TenderType.PUSH -> cashAppTenderOptions.tenderOptionKey
      else -> LegacyTenderOption(tender)
    }
  }
}
