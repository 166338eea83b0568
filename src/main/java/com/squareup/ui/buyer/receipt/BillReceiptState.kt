package com.squareup.ui.buyer.receipt

/**
 * The bill receipt workflow keeps nothing of its own: each render builds the receipt screen from
 * its props and the payment. Setting the state only asks for a new render.
 */
internal object BillReceiptState
