/*
 * Translates both the proto Tender.Type and TenderHistory.Type into TenderType by searching
 * TenderTypeMapping; inputs are non-null and any unmatched value becomes UNKNOWN rather than
 * failing.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.bills.Tender
import com.squareup.transactionhistory.TenderType

fun Tender.Type.toTenderType(): TenderType =
  TenderTypeMapping.values().find { it.protoTenderType == this }?.transactionHistoryTenderType
    ?: TenderType.UNKNOWN

fun TenderHistory.Type.toTenderType(): TenderType =
  TenderTypeMapping.values().find { it.billsTenderType == this }?.transactionHistoryTenderType
    ?: TenderType.UNKNOWN
