package com.squareup.activity.refund

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.billhistory.model.TenderHistory
import com.squareup.calc.constants.RoundingType
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.GetResidualBillResponse.ResidualTender
import com.squareup.protos.client.bills.Refund.ReasonOption
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.text.Formatter
import com.squareup.util.Res
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How a refund's amount is shared among the tenders of the bill it refunds. */
@RunWith(RobolectricTestRunner::class)
class RefundDataTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val billId = IdPair.Builder().server_id("bill-1").client_id("bill-1-client").build()

  private fun money(cents: Long) = Money(cents, USD)

  private fun tender(token: String, type: Tender.Type, cents: Long, card: CardTender.Card? = null) =
    Tender.Builder()
        .tender_id_pair(IdPair.Builder().server_id(token).build())
        .type(type)
        .amounts(Tender.Amounts.Builder().total_money(money(cents)).build())
        .method(card?.let { Tender.Method.Builder().card_tender(CardTender.Builder().card(it).build()).build() })
        .build()

  private fun refundOf(vararg tenders: Tender): RefundData {
    val bill = BillHistory.Builder(
        BillHistoryId.forBillIdPair(billId),
        tenders.map { TenderHistory.fromTender(it, billId, null, it.amounts.total_money, null) },
        null, Date(), null, false
    ).build()
    val residual = GetResidualBillResponse.Builder()
        .residual_tender(tenders.map { ResidualTender(it.tender_id_pair.server_id, it) })
        .can_only_issue_amount_based_refund(false)
        .build()
    val formatter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Formatter::class.java)) { _, _, _ -> "" }
    @Suppress("UNCHECKED_CAST")
    val perUnit = PerUnitFormatter(formatter as Formatter<Money>) { Locale.US }
    val categories = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CatalogModelCategoryFactory::class.java)
    ) { _, _, _ -> null } as CatalogModelCategoryFactory
    return RefundData.fromResidualBill(
        null, "client-token", bill, residual, RoundingType.BANKERS, res, perUnit, false, null, false,
        categories
    ).copyWithRefundReason("Returned goods", ReasonOption.RETURNED_GOODS)
  }

  private val visa = CardTender.Card.Builder().brand(CardTender.Card.Brand.VISA).pan_suffix("1111").build()

  @Test fun `a whole refund gives each tender back what is left of it`() {
    val data = refundOf(tender("card", Tender.Type.CARD, 1000, visa), tender("cash", Tender.Type.CASH, 500))
        .copyWithRefundAmount(money(1500))

    assertEquals(RefundMode.AMOUNT, data.refundMode)
    assertEquals(listOf(money(1000), money(500)), data.tenderDetails.map { it.refundMoney })
    assertEquals(money(0), data.remainingRefundMoney)
    assertTrue(data.isReadyForRefund)
  }

  @Test fun `a part refund over several tenders waits until the seller shares it out, within each tender`() {
    val partial = refundOf(tender("card", Tender.Type.CARD, 1000, visa), tender("cash", Tender.Type.CASH, 500))
        .copyWithRefundAmount(money(600))

    assertTrue(partial.tenderDetails.all { it.isRefundZeroed && it.refundMoney == money(0) })
    assertEquals(money(600), partial.remainingRefundMoney)
    assertFalse(partial.isReadyForRefund)

    val (card, cash) = partial.tenderDetails
    assertTrue(partial.copyWithTenderDetails(card.copyWithRefundAmount(money(600))).isReadyForRefund)
    // More than the cash tender holds is refused, even with the amount shared out.
    val tooMuchCash = partial.copyWithTenderDetails(cash.copyWithRefundAmount(money(600)))
    assertEquals(money(-100), tooMuchCash.tenderDetails[1].residualAfterThisRefund)
    assertFalse(tooMuchCash.isReadyForRefund)
  }

  @Test fun `an electronic money payment is refunded whole, once its card is presented again`() {
    val felica = CardTender.Card.Builder().brand(CardTender.Card.Brand.FELICA)
        .felica_brand(CardTender.Card.FelicaBrand.FELICA_ID).build()
    val data = refundOf(tender("emoney", Tender.Type.CARD, 800, felica))

    assertTrue(data.partialRefundSupport is PartialRefundSupport.NoPartialRefund)
    assertEquals(money(800), data.amountRefundMoney)
    assertFalse(data.tenderDetails.single().editable)

    val whole = data.copyWithRefundAmount(data.amountRefundMoney)
    assertTrue(whole.hasTenderRequiringCardAuthorization())
    val presented = whole.copyWithAuthorizationData(CardData.ReaderType.T2, "tap".encodeUtf8())
    assertFalse(presented.hasTenderRequiringCardAuthorization())
    assertTrue(presented.isReadyForRefund)
  }
}
