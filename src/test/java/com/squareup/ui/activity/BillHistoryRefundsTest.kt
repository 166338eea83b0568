/*
 * Builds bills from two tenders, 500 cents in cash and 1500 cents on a card, with refunds attached
 * as related bills, and checks per-tender refund totals, full-refund detection, which tenders a
 * refund can start from, how a residual bill is narrowed to one tender, and details read from
 * tenders. The helpers compose: tender makes a proto tender, refund makes a related bill whose
 * money map is keyed by one tender's id pair, and bill wraps the tenders into TenderHistory
 * entries and attaches the refunds. The presenter's clock reads zero for every time source.
 */
package com.squareup.ui.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.bills.TipLineItem
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.server.payment.RelatedBillHistory
import com.squareup.util.Clock
import com.squareup.util.Res
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What a split-tender bill's refunds gave back, which of its tenders can still be refunded and what
 * is left of the one chosen; which of its tenders were lost, its loyalty and its customer.
 */
@RunWith(RobolectricTestRunner::class)
class BillHistoryRefundsTest {
  private val billId = IdPair.Builder().server_id("bill-1").build()
  private val cash = tender("cash-1", Tender.Type.CASH, 500)
  private val card = tender("card-1", Tender.Type.CARD, 1500)

  private fun tender(id: String, type: Tender.Type, cents: Long) = Tender.Builder()
      .tender_id_pair(IdPair.Builder().server_id(id).build())
      .type(type)
      .amounts(Tender.Amounts.Builder().total_money(Money(cents, USD)).build())
      .build()

  /**
   * The refund's id embeds the tender id and the amount, so two refunds of one tender differ, e.g.
   * refund-card-1-1000; the map gives how much this refund took from that tender, and failed is
   * passed as the last constructor argument.
   */
  private fun refund(tender: Tender, cents: Long, failed: Boolean = false) = RelatedBillHistory(
      IdPair.Builder().server_id("refund-${tender.tender_id_pair.server_id}-$cents").build(), true,
      mapOf(tender.tender_id_pair to Money(cents, USD)), null, null, null, failed
  )

  /**
   * Defaults to both tenders, with cash at index 0 and card at index 1, which the tests index
   * into.
   */
  private fun bill(vararg refunds: RelatedBillHistory) = bill(listOf(cash, card), *refunds)

  private fun bill(tenders: List<Tender>, vararg refunds: RelatedBillHistory) = BillHistory.Builder(
      BillHistoryId.forBillIdPair(billId),
      tenders.map {
        TenderHistory.fromTender(it, billId, null, it.amounts.total_money, null)
      },
      null, Date(), null, false
  ).setRelatedBills(refunds.toList()).build()

  private val presenter = SelectRefundTenderPresenter(null, object : Clock {
    override fun getCurrentTimeMillis() = 0L
    override fun getElapsedRealtime() = 0L
    override fun getElapsedRealtimeNanos() = 0L
    override fun getUptimeMillis() = 0L
  }, Res.RealRes(RuntimeEnvironment.getApplication().resources))

  @Test fun refundsGiveBackPerTenderAndFailedOnesNothing() {
    // Card refunds of 1000 that went through and 500 that failed: only the 1000 counts, leaving
    // 500 of the card's 1500, so the bill is not fully refunded.
    val bill = bill(refund(card, 1000), refund(card, 500, failed = true))

    assertEquals(listOf(Money(1000, USD)), bill.refundsForTender(bill.tenders[1]))
    assertFalse(bill.isFullyRefunded)
    // 500 on cash and 1500 on card match both tenders' totals, so this bill counts as fully
    // refunded.
    assertTrue(bill(refund(cash, 500), refund(card, 1500)).isFullyRefunded)
  }

  @Test fun onlyTendersWithMoneyLeftCanBeChosenForRefund() {
    // Cash has 500 of 500 refunded while the card has 500 of 1500 left, so only the card may be
    // chosen.
    val bill = bill(refund(cash, 500), refund(card, 1000))

    assertFalse(presenter.canSelect(bill, bill.tenders[0]))
    assertTrue(presenter.canSelect(bill, bill.tenders[1]))
  }

  @Test fun aChosenTendersRefundIsWhatIsLeftOfItAlone() {
    fun tip(tender: String) = GetResidualBillResponse.ResidualTip.Builder()
        .residual_tip(TipLineItem.Builder().tender_server_token(tender).build()).build()
    val residual = GetResidualBillResponse.Builder()
        .residual_tender(listOf(cash, card).map {
          GetResidualBillResponse.ResidualTender(it.tender_id_pair.server_id, it)
        })
        .residual_tip(listOf(tip("cash-1"), tip("card-1")))
        .build()

    // Scoped to card-1, the residual keeps only the tender and the tip whose server token is
    // card-1; with no tender chosen the residual comes back equal to the input.
    val ofCard = IssueRefundScope(null, bill(), "card-1").residualToRefund(residual)
    assertEquals(listOf("card-1"), ofCard.residual_tender.map { it.source_tender_server_token })
    assertEquals(listOf(tip("card-1")), ofCard.residual_tip)
    assertEquals(residual, IssueRefundScope(null, bill(), null).residualToRefund(residual))
  }

  @Test fun lostTendersLoyaltyAndCustomerComeFromTheBillsData() {
    val lost = card.newBuilder().state(Tender.State.LOST).build()
    val loyalty = Tender.LoyaltyDetails.Builder().stars_earned(3).build()
    // A bill of lost tenders alone has no non-lost tender; adding cash changes that.
    assertFalse(bill(listOf(lost)).hasNonLostTender())
    assertTrue(bill(listOf(cash, lost)).hasNonLostTender())
    assertNull(bill().loyaltyDetails)
    // Loyalty details are found on whichever tender carries them, even when it is not the first.
    assertEquals(loyalty, bill(listOf(cash, card.newBuilder().loyalty_details(loyalty).build())).loyaltyDetails)

    val cart = Cart.Builder().feature_details(Cart.FeatureDetails.Builder()
        .buyer_info(Cart.FeatureDetails.BuyerInfo.Builder().customer_id("customer-1").build())
        .build()).build()
    val withCustomer = bill().buildUpon().setCart(cart).build()
    // The cart's buyer customer id becomes the contact token of every tender, so both tenders
    // report it.
    assertEquals(listOf("customer-1", "customer-1"), withCustomer.tenders.map { it.contactToken })
  }
}
