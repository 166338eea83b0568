/*
 * Builds the itemized receipt that PaymentReceiptPayloadFactory makes for a chip-card sale. It
 * checks the authorization and receipt codes, the EMV application lines, the cardholder name, the
 * tender and the total. It also checks that a plain receipt carries no tip or signature section.
 * Collaborators are small fixed objects, or proxies from allMethodsThrowUnsupportedOperation with
 * only the needed methods overridden. paidByChipCard builds a smart-card tender, wraps it in a
 * BillPayment, promotes it and then authorizes it with a server tender carrying the codes the
 * assertions look for.
 */
package com.squareup.print.payload

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.billhistory.model.TenderHistoryTippingCalculator
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.MoneyBuilder
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.BillPayment
import com.squareup.payment.CardConverter
import com.squareup.payment.Order
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.TenderInEdit
import com.squareup.payment.buildCustomAmountItem
import com.squareup.payment.tender.SmartCardTender
import com.squareup.permissions.Employee
import com.squareup.permissions.EmployeeManagement
import com.squareup.payment.tender.testTenderFactory
import com.squareup.print.barcode.BarcodeOnReceiptSettings
import com.squareup.print.papersig.TipSectionFactory
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Res
import com.squareup.util.allMethodsThrowUnsupportedOperation
import dagger.Lazy
import io.reactivex.Observable
import java.util.Locale
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.Card

/** The receipt of a payment made by a chip card, as the receipt payload factory builds it. */
@RunWith(RobolectricTestRunner::class)
class PaymentReceiptPayloadFactoryTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * US locale overrides supply the money and percentage formatters, so 1200 cents prints as
   * $12.00.
   */
  private val locale = LocaleOverrideFactory(app, Locale.US)
  /**
   * Every feature flag reads as off, both at once and as an observable, and no feature is indexed.
   */
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * The response lambda gives a US merchant named Corner Cafe, and the Lazy account status
   * provider calls error if read, so the settings must come from the response lambda.
   */
  private val settings = AccountStatusSettings(
      Lazy<AccountStatusProvider> { error("not read") },
      {
        AccountStatusResponse.Builder().user(
            User.Builder().merchant_token("merchant").business_name("Corner Cafe")
                .locale(User.Locale.Builder().country_code("US").build()).build()
        ).build()
      },
      { Locale.US },
      features,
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
   * Signing on the printed receipt is on, while quick tip and itemization on the auth slip are
   * off; every other method goes to the delegate.
   */
  private val paperSignature = object : PaperSignatureSettings by allMethodsThrowUnsupportedOperation() {
    override fun isSignOnPrintedReceiptEnabled() = true
    override fun isQuickTipEnabled() = false
    override fun isIncludeItemizationOnAuthSlipEnabled() = false
  }
  /**
   * The same percentage formatter fills both percentage arguments, the device id is fixed at
   * device-1 and the version string is 5.0.
   */
  private val factory = PaymentReceiptPayloadFactory(
      settings, features, TipSectionFactory(settings, paperSignature, TenderHistoryTippingCalculator(settings)),
      paperSignature,
      object : EmployeeManagement by allMethodsThrowUnsupportedOperation() {
        // Returns null for every token, so no employee is ever found.
        override fun getEmployeeByToken(employeeToken: String?): Employee? = null
      },
      VoidCompSettings(features),
      locale.percentageFormatter, locale.percentageFormatter, locale, allMethodsThrowUnsupportedOperation(),
      { Locale.US }, locale.moneyFormatter,
      object : BarcodeOnReceiptSettings {
        override fun shouldPrintBarcodes() = false
        // Barcodes are off, and the formatter returns the receipt number unchanged.
        override fun formatBarcodeForReceiptNumber(receiptNumber: String) = receiptNumber
      },
      null,
      object : DeviceIdProvider {
        override val deviceId = DeviceId.InstallationId("device-1")
      },
      "5.0"
  )

  @Test fun aChipCardReceiptShowsItsApprovalTheCardApplicationAndTheCardholder() {
    val (payment, tender) = paidByChipCard()
    // The order snapshot is taken here, after paidByChipCard has authorized the tender.
    val receipt = factory.createItemizedReceiptPayload(
        locale, PaymentReceipt.RealFactory().createTenderReceipt(payment, tender, payment.order.snapshot()),
        tender, RenderType.RECEIPT
    )

    // The server's codes come back with labels: AB12CD appears as Auth #AB12CD and R7KQ as Receipt
    // #R7KQ.
    assertEquals("Auth #AB12CD", receipt.codes.authorizationCode)
    assertEquals("Receipt #R7KQ", receipt.codes.receiptNumber)
    assertEquals("VISA CREDIT", receipt.emv.applicationPreferredName)
    // Only letters and digits are compared, so any separators or label before the AID do not
    // matter, but the result must end with the AID set on the tender.
    assertTrue(receipt.emv.applicationId!!.filter { it.isLetterOrDigit() }.endsWith("A0000000031010"))
    // The card's name LEE/ROBIN is expected as Robin Lee, with the parts on either side of the
    // slash swapped.
    assertEquals("Robin Lee", receipt.tender.cardholderName)
    // The tender line pairs the brand label with the 1200 cents formatted in US dollars.
    assertEquals(LabelAmountPair("Visa", "$12.00"), receipt.tender.tender)
    assertEquals("$12.00", receipt.totalSection.total.amount)
    // A receipt, not an auth slip: no tip lines and nothing to sign.
    assertNull(receipt.tip)
    assertNull(receipt.signature)
  }

  /** A $12.00 sale paid by a dipped Visa card, approved under AB12CD. */
  private fun paidByChipCard(): Pair<BillPayment, SmartCardTender> {
    // Amounts are in cents, so usd(1200) is $12.00.
    val usd = { cents: Long -> MoneyBuilder.of(cents, USD) }
    // The converter calls error if asked, so building the chip tender must not read card data
    // through it.
    val tenders = testTenderFactory(Res.RealRes(app.resources), USD, object : CardConverter {
      override fun getCardData(card: Card) = error("a chip card carries the reader's data")
    })
    // The amount, the encrypted auth data, the card and the EMV application are set on the builder
    // before the payment exists.
    val builder = tenders.createSmartCard().apply {
      setAmount(usd(1200))
      setAuthData("encrypted chip data".encodeUtf8())
      setCard(Card.Builder().name("LEE/ROBIN").brand(Card.Brand.VISA).build())
      // These AID and preferred-name values are what the emv assertions check.
      setApplication("A0000000031010", "VISA CREDIT", "0001", "01")
    }
    // One custom-amount line of $12.00 makes the order total equal the tender amount.
    val item: CartItem = buildCustomAmountItem(usd(1200), emptyMap(), emptyList(), emptyMap(), null)
    val order = Order.Builder.forPayment("merchant", USD, RoundingType.BANKERS).items(item).build()
    val payment = BillPayment.Factory(
        allMethodsThrowUnsupportedOperation(), settings,
        object : TenderInEdit by allMethodsThrowUnsupportedOperation() {
          // This override is the only route shown by which the prepared builder reaches the
          // payment, and every other TenderInEdit method goes to the delegate.
          override fun clearSmartCardTender() = builder
        },
        allMethodsThrowUnsupportedOperation(), allMethodsThrowUnsupportedOperation(), PaymentReceipt.RealFactory()
    ).create(true, order, settings.tipSettings, null, false, null, null, null)
    // Promotion yields the SmartCardTender, and it must come before onAuthorized, which is called
    // on it.
    val tender = payment.promoteSmartCardTender()
    // Authorization takes a copy of the tender's own proto and adds the receipt number and
    // authorization code that the assertions expect.
    tender.onAuthorized(
        tender.requireTender().newBuilder()
            .read_only_receipt_number("R7KQ")
            .method(Tender.Method.Builder().card_tender(
                CardTender.Builder().read_only_authorization(CardTender.Authorization("AB12CD")).build()
            ).build())
            .build()
    )
    return payment to tender
  }
}
