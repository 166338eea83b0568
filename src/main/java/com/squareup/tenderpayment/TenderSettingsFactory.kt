/*
 * Builds the TenderSettings that decide which tenders the payment screen offers. API transaction
 * requests turn the requested API tender types into tender entries. Any other request uses the
 * stored POS settings, and when the payment comes from an invoice, the invoice tender is moved
 * into the disabled category.
 */
package com.squareup.tenderpayment

import com.squareup.api.ApiTenderType
import com.squareup.api.ApiTransactionState
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.payment.Transaction
import com.squareup.protos.client.devicesettings.TenderSettings
import javax.inject.Inject

/**
 * Creates TenderSettings based on different environments.
 * For API transactions we create the settings based on tender types.
 * Otherwise we create the settings based on POS settings.
 */
class TenderSettingsFactory @Inject constructor(
  private val apiTransactionState: ApiTransactionState,
  private val tenderSettingsManager: TenderSettingsManager,
  private val customerManagementSettings: CustomerManagementSettings,
  private val invoiceTenderSetting: InvoiceTenderSetting,
  private val transaction: Transaction
) {

  fun createTenders(): TenderSettings {
    val tenderSettings =
      if (apiTransactionState.isApiTransactionRequest()) {
        createFromApiTenders()
      } else {
        createFromPosTenders().also {
          // The return inside the inline also lambda leaves createTenders directly, so invoice
          // payments return the adjusted settings and skip the final return.
          if (transaction.isTakingPaymentFromInvoice()) {
            return createFromInvoiceTenders(it)
          }
        }
      }

    return tenderSettings
  }

  private fun createFromApiTenders(): TenderSettings {
    return tenderSettingsManager.createFromPosApiTenders(
        convertApiTenderTypes(apiTransactionState.tenderTypes()),
        customerManagementSettings.isCardOnFileEnabled(),
        invoiceTenderSetting.canUseInvoiceAsTender()
    )
  }

  private fun createFromPosTenders(): TenderSettings {
    return tenderSettingsManager.getTenderSettings(
        customerManagementSettings.isCardOnFileEnabled(),
        invoiceTenderSetting.canUseInvoiceAsTender()
    )
  }

  private fun createFromInvoiceTenders(tenderSettings: TenderSettings): TenderSettings {
    // Moves the invoice tender into the DISABLED category of the given settings, so an invoice
    // cannot pay for itself.
    return TenderSettingsManager.moveTenderToCategory(
        TenderSettingsManager.INVOICE,
        tenderSettings,
        TenderSettingsManager.TenderSettingsCategory.DISABLED,
        false
    )
  }

  private fun convertApiTenderTypes(apiTenderTypes: Iterable<ApiTenderType>):
      List<TenderSettings.Tender> {
    val tenders = ArrayList<TenderSettings.Tender>()

    // Output keeps the input order; a repeated API type adds its tenders again.
    for (apiTenderType in apiTenderTypes) {
      // Any ApiTenderType without a branch here throws IllegalStateException rather than being
      // silently dropped.
      when (apiTenderType) {
        ApiTenderType.CARD_ON_FILE -> tenders.add(TenderSettingsManager.CARD_ON_FILE)
        ApiTenderType.KEYED_IN_CARD -> tenders.add(TenderSettingsManager.CARD)
        ApiTenderType.CASH -> tenders.add(TenderSettingsManager.CASH)
        // Delegates to the manager, which appends the other tenders to the same list.
        ApiTenderType.OTHER -> tenderSettingsManager.addOtherTenders(tenders)

        // Card-present always adds e-money, and adds gift card first only when gift card entry is
        // supported.
        ApiTenderType.POS_API_CARD_PRESENT -> {
          if (apiTransactionState.giftCardEntrySupported()) {
            tenders.add(TenderSettingsManager.GIFT_CARD)
          }
          tenders.add(TenderSettingsManager.E_MONEY)
        }
        else ->
          throw IllegalStateException("New enum value in ApiTenderType not handled")
      }
    }

    return tenders
  }
}
