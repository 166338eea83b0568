package com.squareup.util

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.CONTACTLESS
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.EMV
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.KEYED
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.ON_FILE
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.SWIPED
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD
import com.squareup.sdk.reader.api.R
import kotlin.jvm.JvmStatic
import shadow.timber.log.Timber

/**
 * Common logic to translate tender data into user facing strings.
 */
object ReceiptTenderNameUtils {

  /**
   * brandId is a string resource. Each non-null detail adds its placeholder to the chosen format,
   * and with neither detail the brand name alone is returned.
   */
  @JvmStatic fun getReceiptCardTenderName(
    res: Res,
    brandId: Int,
    cardSuffix: String?,
    entryMethodString: String?
  ): String {
    val brandString = res.getString(brandId)
    // Only null counts as missing. An empty suffix or entry method string still uses the matching
    // format.
    return if (cardSuffix != null && entryMethodString != null) {
      // Show card brand, card suffix, and description of how the card was processed.
      res.phrase(R.string.buyer_printed_receipt_tender_card_detail_all)
          .put("card_brand", brandString)
          .put("card_suffix", cardSuffix)
          .put("entry_method", entryMethodString)
          .format()
          .toString()
    } else if (cardSuffix != null) {
      // No entry method is specified, just show card suffix.
      res.phrase(R.string.buyer_printed_receipt_tender_card_detail_no_entry_method)
          .put("card_brand", brandString)
          .put("card_suffix", cardSuffix)
          .format()
          .toString()
    } else if (entryMethodString != null) {
      // No card suffix is available, just show entry method.
      res.phrase(R.string.buyer_printed_receipt_tender_card_detail_no_suffix)
          .put("card_brand", brandString)
          .put("entry_method", entryMethodString)
          .format()
          .toString()
    } else {
      // No details at all, show card brand only.
      brandString
    }
  }

  @JvmStatic fun getReceiptOtherTenderName(res: Res): String {
    return res.getString(R.string.buyer_printed_receipt_tender_other)
  }

  /**
   * @param entryMethod the [CardTender.Card.EntryMethod] that the associated tender was processed
   * with.
   * @return a user facing string describing how the tender was processed (e.g. "Keyed", "Swiped",
   * "On File"), or null if [entryMethod] is null or unknown.
   */
  @JvmStatic fun getEntryMethodStringOrNull(res: Res, entryMethod: EntryMethod?) : String? {
    // This when is used as an expression, so it must cover null and every EntryMethod constant. A
    // new constant will not compile until it is handled here.
    return when(entryMethod) {
      null -> null
      SWIPED -> res.getString(R.string.buyer_printed_receipt_entry_method_swipe)
      KEYED -> res.getString(R.string.buyer_printed_receipt_entry_method_keyed)
      EMV -> res.getString(R.string.buyer_printed_receipt_entry_method_emv)
      CONTACTLESS -> res.getString(R.string.buyer_printed_receipt_entry_method_contactless)
      ON_FILE -> res.getString(R.string.buyer_printed_receipt_entry_method_on_file)
      // Returning null makes getReceiptCardTenderName drop the entry method, the same as when none
      // is given.
      UNKNOWN_ENTRY_METHOD -> {
        Timber.tag("ReceiptTenderNameUtils").d("Encountered UNKNOWN_ENTRY_METHOD. Neat.")
        null
      }
    }
  }
}
