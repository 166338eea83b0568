/*
 * Checks how TenderSettingsManager sorts tenders into primary, secondary and disabled lists.
 * manager() builds account status from the merchant's other tender types, given by legacy id, and
 * from an optional saved arrangement stored as Base64 of the encoded TenderSettings proto.
 * Features, catalog integration and store-and-forward all report off. Tenders requested by an API
 * call get their own arrangement, and a static lookup gives each tender the connectivity it needs.
 */
package com.squareup.tenderpayment

import android.util.Base64
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.OtherTenderType
import com.squareup.server.account.status.Preferences
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.TenderSettingsManager.Companion.CARD
import com.squareup.tenderpayment.TenderSettingsManager.Companion.CARD_ON_FILE
import com.squareup.tenderpayment.TenderSettingsManager.Companion.CASH
import com.squareup.tenderpayment.TenderSettingsManager.Companion.CHECK
import com.squareup.tenderpayment.TenderSettingsManager.Companion.GIFT_CARD
import com.squareup.tenderpayment.TenderSettingsManager.Companion.INVOICE
import com.squareup.tenderpayment.TenderSettingsManager.Companion.THIRD_PARTY_CARD
import com.squareup.tenderpayment.TenderSettingsManager.TenderAvailability
import dagger.Lazy
import io.reactivex.Observable
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tenders the payment screen offers, and where each one sits. */
@RunWith(RobolectricTestRunner::class)
class TenderSettingsManagerTest {
  /**
   * A null saved arrangement leaves the preference unset, which the first and last tests use to
   * get the default arrangement.
   */
  private fun manager(saved: TenderSettings?, vararg otherTenderIds: Int): TenderSettingsManager {
    val status = AccountStatusResponse.Builder()
        .other_tender_options(otherTenderIds.map { OtherTenderType.Builder().tender_type(it).build() })
        .preferences(Preferences.Builder().custom_tender_options_proto(
            saved?.let { Base64.encodeToString(TenderSettings.ADAPTER.encode(it), 2) }).build())
        .build()
    val features = object : Features {
      override fun isEnabled(feature: Features.Feature) = false
      override fun enabled(feature: Features.Feature) = Observable.just(false)
      override fun getIndexedFeatures() = emptySet<Features.Feature>()
    }
    val catalog = object : CatalogIntegrationController {
      override fun shouldShowPartiallyRolledOutFeature() = false
      override fun shouldShowNewFeature() = false
      override fun hasExtraServiceOptions() = false
    }
    val storeAndForward = object : StoreAndForwardEnabledSetting {
      override fun enabled() = false
    }
    // The status provider throws if read, so these results rest only on the response lambda.
    return TenderSettingsManager(AccountStatusSettings(
        Lazy<AccountStatusProvider> { error("not written") }, { status }, { Locale.US }, features,
        catalog, storeAndForward
    ), features)
  }

  /**
   * The merchant's other tenders are listed by these legacy ids.
   */
  private val thirdParty = THIRD_PARTY_CARD.legacy_other_tender_type_id
  private val check = CHECK.legacy_other_tender_type_id

  @Test fun `without a saved arrangement, card and cash come first and the merchant's other tenders follow`() {
    // Card on file is off and invoices are on.
    val settings = manager(null, thirdParty, check).getTenderSettings(
        cardOnFileEnabled = false, invoiceEnabled = true
    )

    assertEquals(listOf(CARD, CASH), settings.primary_tender)
    // Gift card and invoice lead the secondary list, then the merchant's other tenders in the
    // order given.
    assertEquals(listOf(GIFT_CARD, INVOICE, THIRD_PARTY_CARD, CHECK), settings.secondary_tender)
    assertEquals(listOf(CARD_ON_FILE), settings.disabled_tender)
  }

  @Test fun `a saved arrangement drops other tenders the merchant no longer has and adds new ones`() {
    val saved = TenderSettings.Builder()
        .primary_tender(listOf(CASH, THIRD_PARTY_CARD))
        .secondary_tender(listOf(CARD))
        .disabled_tender(listOf(INVOICE))
        .build()

    // The merchant now has only check, so third-party card is dropped from the saved primary list
    // and check, being new, is appended to the secondary list after card. Invoice stays disabled
    // as saved, and gift card and card on file, absent from the saved lists, are not added back.
    val settings = manager(saved, check).getTenderSettings(cardOnFileEnabled = true, invoiceEnabled = false)

    assertEquals(listOf(CASH), settings.primary_tender)
    assertEquals(listOf(CARD, CHECK), settings.secondary_tender)
    assertEquals(listOf(INVOICE), settings.disabled_tender)
  }

  @Test fun `an API request offers only its own tenders, and a card needs the network only when offline mode is off`() {
    // Only the three requested tenders are placed; card on file is requested but disabled because
    // it is not enabled.
    val settings = manager(null).createFromPosApiTenders(
        listOf(CARD_ON_FILE, CARD, CASH), cardOnFileEnabled = false, invoiceEnabled = false
    )

    assertEquals(listOf(CARD, CASH), settings.primary_tender)
    assertEquals(listOf(CARD_ON_FILE), settings.disabled_tender)
    assertEquals(TenderAvailability.OFFLINE, TenderSettingsManager.supportedConnectivityModes(CARD))
    assertEquals(TenderAvailability.ONLINE_ONLY, TenderSettingsManager.supportedConnectivityModes(GIFT_CARD))
    assertEquals(TenderAvailability.ALWAYS, TenderSettingsManager.supportedConnectivityModes(CHECK))
  }
}
