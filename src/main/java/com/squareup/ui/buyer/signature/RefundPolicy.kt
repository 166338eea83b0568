package com.squareup.ui.buyer.signature

/** The seller's refund policy, as the signature screen links to it. */
data class RefundPolicy(val title: String, val refundPolicy: String)
