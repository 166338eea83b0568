package com.squareup.ui.crm.flow

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.cards.BillHistoryScreen
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.payment.Transaction
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.protos.common.Money
import com.squareup.server.bills.BillListServiceHelper
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.text.Formatter
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.activity.ExchangesHost
import com.squareup.ui.activity.IssueReceiptScreen
import com.squareup.ui.activity.IssueRefundScope
import com.squareup.ui.activity.RefundProgressSpinnerScreen
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen
import com.squareup.ui.activity.SelectReceiptTenderScreen
import com.squareup.ui.activity.SelectRefundTenderScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.user.MerchantToken
import com.squareup.util.Res
import javax.inject.Inject
import shadow.flow.Flow

/** Shows a bill of the customer's history, with its refunds and reprints, from their profile. */
class BillHistoryFlow @Inject constructor(
  private val flow: Flow,
  private val res: Res,
  private val billListService: BillListServiceHelper,
  private val voidCompSettings: VoidCompSettings,
  private val moneyFormatter: Formatter<Money>,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  private val hudToaster: HudToaster,
  private val refundBillHistoryWrapper: RefundBillHistoryWrapper,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val features: Features,
  @MerchantToken private val merchantToken: String,
  private val exchangesHost: ExchangesHost,
  private val transaction: Transaction,
  private val catalogModelCategoryFactory: CatalogModelCategoryFactory,
  private val merchantLocationSettings: MerchantLocationSettingsProvider
) {
  private val shownBill = BehaviorRelay.create<BillHistory>()

  /** The bill on show; its receipt, gift receipt and refund screens act on it. */
  val bill: BillHistory get() = checkNotNull(shownBill.value) { "No bill shown" }

  fun showBill(bill: BillHistory) = shownBill.accept(bill)

  /** Shows [bill] in a card titled [title] over [crmPath]; a bill not found (null) is said so. */
  fun showBillScreen(crmPath: RegisterTreeKey, title: String, bill: BillHistory?) {
    if (bill == null) {
      hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, res.getString(R.string.crm_bill_not_found), null)
      return
    }
    showBill(bill)
    flow.set(BillHistoryScreen(crmPath, title))
  }

  /** The shown bill's tender of [tenderId], its server id (or client id, not yet on the server). */
  fun tender(tenderId: String): TenderHistory =
    bill.tenders.first { it.id.server_id == tenderId || it.id.client_id == tenderId }

  /** A new receipt of the bill: of its tender, or of the one the seller chooses when split. */
  fun startReceipt(parentKey: RegisterTreeKey) {
    if (bill.isSplitTender) flow.set(SelectReceiptTenderScreen(parentKey))
    else showIssueReceiptScreen(parentKey, bill.tenders.first())
  }

  fun startGiftReceipt(parentKey: RegisterTreeKey) {
    if (bill.isSplitTender) flow.set(SelectGiftReceiptTenderScreen(parentKey))
    else printGiftReceipt(bill.tenders.first(), closing = false)
  }

  fun startRefundOfBill(parentKey: RegisterTreeKey) {
    if (bill.isSplitTender) flow.set(SelectRefundTenderScreen(parentKey)) else startRefund(parentKey, null)
  }

  /** The receipt of [tender], to send or print. */
  fun showIssueReceiptScreen(parentKey: RegisterTreeKey, tender: TenderHistory) {
    flow.set(IssueReceiptScreen(parentKey, tender.id.server_id ?: tender.id.client_id))
  }

  /** Prints [tender]'s gift receipt, then closes the tender choice ([closing]). */
  @JvmOverloads fun printGiftReceipt(tender: TenderHistory, closing: Boolean = true) {
    orderPrintingDispatcher.printReceipt(bill, tender, RenderType.GIFT_RECEIPT)
    if (closing) flow.goBack()
  }

  /** Refunds the bill, or of it the [tender] chosen: the refund flow loads what is left of it. */
  fun startRefund(parentKey: RegisterTreeKey, tender: TenderHistory?) {
    flow.set(RefundProgressSpinnerScreen(IssueRefundScope(parentKey, bill, tender?.id?.server_id)))
  }

  /** Closes the screen on top: a tender choice, or a receipt once sent. */
  fun closeScreen() {
    flow.goBack()
  }

  fun reprintTicket() = orderPrintingDispatcher.reprintTicket(bill)
}
