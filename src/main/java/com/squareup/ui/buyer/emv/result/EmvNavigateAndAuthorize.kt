package com.squareup.ui.buyer.emv.result

import com.squareup.cardreader.CardReaderInfo
import com.squareup.ui.main.SmartPaymentResult

/**
 * Result asking to navigate to the EMV flow and authorize the tender.
 */
data class EmvNavigateAndAuthorize(val cardReaderInfo: CardReaderInfo) : SmartPaymentResult
