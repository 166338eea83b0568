package com.squareup.transactionhistory.mappings

import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.bills.Tender
import com.squareup.transactionhistory.TenderType

/**
 * One way of paying under the bills proto's, the bill history's (null where it has none) and the
 * transaction history's names.
 */
enum class TenderTypeMapping(
  val protoTenderType: Tender.Type,
  val billsTenderType: TenderHistory.Type?,
  val transactionHistoryTenderType: TenderType
) {
  UNKNOWN(Tender.Type.UNKNOWN, TenderHistory.Type.UNKNOWN, TenderType.UNKNOWN),
  CARD(Tender.Type.CARD, TenderHistory.Type.CARD, TenderType.CARD),
  CASH(Tender.Type.CASH, TenderHistory.Type.CASH, TenderType.CASH),
  OTHER(Tender.Type.OTHER, TenderHistory.Type.OTHER, TenderType.OTHER),
  PUSH(Tender.Type.PUSH, null, TenderType.PUSH)
}
