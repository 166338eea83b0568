/*
 * Builds a SelectMethodWorkflowScreenDataRenderer over a real SelectMethodWorkflowRenderer and
 * asks it for screen data with card, cash, invoice and card-on-file tenders. Calls vary the
 * amount, connectivity and split settings, and each check compares the primary rows' label
 * resources and enabled flags. Most other collaborators are reflective proxies that answer false
 * to Boolean calls and null otherwise. The buyer checkout factory throws if its option is
 * requested. The card limits are 100 to 100_00 cents ($1.00 to $100.00), passed identically in the
 * props and in the direct screen arguments.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.CountryCode
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.LegacyTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.money.QuickCashCalculator
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.offline.OfflineModeCanBeOffered
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.TenderSettingsManager
import com.squareup.text.Formatter
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.util.Optional
import com.squareup.workflow1.Sink
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which rows the select method screen shows for the seller's tenders, and which it offers. */
class SelectMethodTenderOptionsTest {
  /**
   * An account status whose only set flag is payment_cards. AccountStatusSettings can read it from
   * both the provider stub and the direct supplier.
   */
  private val status = AccountStatusResponse.Builder()
      .features(FlagsAndPermissions.Builder().payment_cards(true).build())
      .build()
  /**
   * Reports every feature off, for both the boolean and the Observable queries.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * latest() replays the fixed status, while the fetch calls never complete.
   */
  private val statusProvider = object : AccountStatusProvider {
    override fun latest() = Observable.just(Optional.of(status))
    override fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>> = Single.never()
    override fun fetch(sessionId: String?): Single<SuccessOrFailure<AccountStatusResponse>> =
      Single.never()
    override fun maybeUpdatePreferences(preferences: com.squareup.server.account.status.PreferencesRequest) = Unit
  }
  private val settings = AccountStatusSettings(
      Lazy<AccountStatusProvider> { statusProvider }, { status }, { Locale.US }, noFeatures,
      object : CatalogIntegrationController {
        override fun shouldShowPartiallyRolledOutFeature() = false
        override fun shouldShowNewFeature() = false
        override fun hasExtraServiceOptions() = false
      },
      object : StoreAndForwardEnabledSetting {
        override fun enabled() = false
      }
  )
  /**
   * The renderer chain under test. Apart from the quick cash calculator, the money formatter, the
   * settings and the phone device, every collaborator is a stub.
   */
  private val renderer = SelectMethodWorkflowScreenDataRenderer(
      SelectMethodWorkflowRenderer(
          QuickCashCalculator(), object : Formatter<Money> {
            // Formats money as "$" followed by the raw cent amount.
            override fun format(value: Money?) = "$" + value?.amount
          }, settings, phone(),
          proxy<TenderOptionMap>(), proxy(), proxy<OfflineModeMonitor>(),
          object : BuyerCheckoutTenderOptionFactory {
            override fun getTenderOption() = error("no buyer checkout here")
            override fun getTenderOptionKey() = TenderOptionKey("buyer checkout")
          },
          object : CustomerManagementSettings by proxy() {
            override fun isCardOnFileEnabled() = true
          },
          proxy<OfflineModeCanBeOffered>()
      )
  )

  /**
   * Amounts are in cents against a $1.00 to $100.00 card window. 500 ($5.00) lies inside it, and
   * 500_00 ($500.00) lies above it, which is what the second check uses.
   */
  @Test fun tendersAreOfferedWhereTheAmountAndTheConnectionAllow() {
    // Each row is reduced to its label resource id and enabled flag, in the order the screen lists
    // the primary tenders. splitTender sets both the actual split flag and the split bill payment
    // flag.
    fun rows(amount: Long, connected: Boolean, splitTender: Boolean = false) =
      screen(cents(amount), connected, splitTender).primaryTenderViewData
          .map { it.label.label to it.enabled }

    // Card, cash and invoice all take a $5 sale.
    assertEquals(
        listOf(
            R.string.manual_credit_card_entry to true, R.string.accept_cash to true,
            R.string.invoice to true, R.string.customer_card_on_file to true
        ),
        rows(500, connected = true)
    )
    // Above the card maximum only cash is offered.
    assertEquals(listOf(false, true, false, false), rows(500_00, true).map { it.second })
    // Without a connection (and offline payments off) only cash is offered, the rows saying why.
    assertEquals(
        listOf(
            R.string.manual_credit_card_entry_offline_mode to false, R.string.accept_cash to true,
            R.string.invoice_offline_mode to false, R.string.customer_card_on_file_offline_mode to false
        ),
        rows(500, connected = false)
    )
    // A split bill can't be invoiced.
    assertEquals(
        R.string.invoice_unavailable_for_split_tender to false,
        rows(500, connected = true, splitTender = true)[2]
    )
  }

  /**
   * The displayed, bill and props amounts are all the same. NFC is disabled, and there are no
   * reader capabilities, customer, gift cards or buyer checkout, so between calls only the amount,
   * connectivity and split flags change.
   */
  private fun screen(amount: Money, connected: Boolean, splitTender: Boolean) =
    renderer.createSelectMethodScreenData(
        props = props(amount), selectMethodInput = Sink { }, nfcState = NfcState.DISABLED,
        displayedAmount = amount, isConnectedToNetwork = connected, readerCapabilities = emptySet(),
        buyerCheckoutEnabled = false, billAmount = amount, transactionMaximum = cents(100_00),
        transactionMinimum = cents(100), isZeroDollarPayment = false,
        isActualSplitTender = splitTender, showContactlessRow = false, hasCustomer = false,
        hasSplitTenderBillPayment = splitTender, hasFulfillmentCreationDetails = false,
        hasExchange = false, currentSplitNumber = 1, totalSplits = 1,
        splitTenderState = SelectMethod.SplitTenderState.NORMAL,
        splitTenderLabel = SelectMethod.TextData.empty(), primaryTutorialString = "",
        isHodor = false, userCountryCode = CountryCode.US, isTablet = false,
        customerGiftCards = emptyList(), customerNonGiftCards = emptyList(),
        isInOfflineMode = false, cashAppBuyerDisplay = null
    )

  /**
   * Lists the four legacy tenders in the order the rows are expected, with an empty second list,
   * invoicing supported and a single split.
   */
  private fun props(amount: Money) = SelectPaymentMethodProps(
      tenderOptions = TenderOptionLists(
          listOf(
              TenderSettingsManager.CARD, TenderSettingsManager.CASH, TenderSettingsManager.INVOICE,
              TenderSettingsManager.CARD_ON_FILE
          ).map(::LegacyTenderOption),
          emptyList()
      ),
      readerPaymentsEnabled = true, splitTenderEnabled = true, numSplitsTotal = 1,
      transactionAmountDue = amount, amountDue = amount, transactionMaximum = cents(100_00),
      transactionMinimum = cents(100),
      restartSelectMethodData = RestartSelectMethodWorkflowData(showSecondaryMethods = false),
      hasEditedSplit = false, hasSplitTenderBillPayment = false,
      hasFulfillmentCreationDetails = false, hasExchange = false, completedTendersCount = 0,
      readerCapabilities = emptySet(), nfcState = NfcState.DISABLED, tipEnabled = false,
      customerDisplayNameOrBlank = "", isTakingPaymentFromInvoice = false,
      primaryTutorialString = "", hasTenderedPayment = false, customerGiftCards = emptyList(),
      customerNonGiftCards = emptyList(), orderIdentifier = "order", isHodor = false,
      invoicingSupported = true
  )

  /**
   * Money in US cents, so 500 is $5.00 and 100_00 is $100.00.
   */
  private fun cents(amount: Long) = Money(amount, USD)

  /**
   * A portrait phone screen with every tablet flag false, and a stream that replays that one size.
   */
  private fun phone() = object : Device {
    override val currentScreenSize = DeviceScreenSizeInfo(
        isPortrait = true, isTablet = false, isLargeTablet = false, isExtraLargeTablet = false,
        isWidescreen = false, isAndroidOWithBadAspectRatio = false
    )
    override val screenSize: Observable<DeviceScreenSizeInfo> = Observable.just(currentScreenSize)
  }

  /** An interface whose calls do nothing; a Boolean answer is false. */
  private inline fun <reified T> proxy(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T
}
