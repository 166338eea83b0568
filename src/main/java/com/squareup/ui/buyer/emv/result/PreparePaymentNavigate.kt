package com.squareup.ui.buyer.emv.result

import com.squareup.cardreader.CardReaderInfo
import com.squareup.ui.main.SmartPaymentResult

/** Result asking to show that the payment on the reader of [cardReaderInfo] is being prepared. */
data class PreparePaymentNavigate(val cardReaderInfo: CardReaderInfo) : SmartPaymentResult
