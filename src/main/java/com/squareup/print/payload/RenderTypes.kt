package com.squareup.print.payload

import com.squareup.print.payload.ReceiptPayload.RenderType

/** A formal receipt names the kind of transaction (a purchase or a refund) in its header. */
fun RenderType.showsTransactionType(): Boolean = this == RenderType.FORMAL_RECEIPT
