/*
 * Turns device tender settings into the primary and secondary tender option lists for checkout,
 * mapping each entry in order through createTenderOption. An unsupported tender type makes the
 * whole call fail instead of being skipped.
 */
package com.squareup.sdk.reader.checkout

import com.squareup.checkoutflow.TenderOptionListsFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.tenderpayment.TenderSettingsFactory
import javax.inject.Inject

internal class ReaderSdkTenderOptionListsFactory @Inject constructor(
    private val tenderSettingsFactory: TenderSettingsFactory
) : TenderOptionListsFactory {

    override fun getTenderOptionLists(): TenderOptionLists {
        // Settings are requested from the factory on every call, and this class caches nothing.
        return buildTenderOptionLists(tenderSettingsFactory.createTenders())
    }

    private fun buildTenderOptionLists(tenderSettings: TenderSettings): TenderOptionLists {
        return TenderOptionLists(
            primaryTenders = tenderSettings.primary_tender.map { tender ->
                createTenderOption(tender)
            },
            secondaryTenders = tenderSettings.secondary_tender.map { tender ->
                createTenderOption(tender)
            }
        )
    }

    private fun createTenderOption(tender: TenderSettings.Tender): TenderOption {
        // The listed types raise IllegalStateException through error, so one such entry in either
        // list aborts getTenderOptionLists. Every other type is wrapped unchanged as a
        // LegacyTenderOption.
        return when (tender.tender_type) {
            in listOf(
                TenderSettings.TenderType.INSTALLMENTS,
                TenderSettings.TenderType.E_MONEY,
                TenderSettings.TenderType.CHECKOUT_LINK,
                TenderSettings.TenderType.CHECKOUT_LINK_QR_CODE,
                TenderSettings.TenderType.PUSH
            ) -> {
                // These tender types are not supported here.
                error("Unsupported Tender Type ${tender.tender_type}")
            }
            else -> {
                TenderOption.LegacyTenderOption(tender)
            }
        }
    }
}
