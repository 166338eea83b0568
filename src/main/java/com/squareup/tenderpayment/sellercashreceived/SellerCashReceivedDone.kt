package com.squareup.tenderpayment.sellercashreceived

/**
 * The seller confirmed the cash received for the tender.
 */
object SellerCashReceivedDone
