package com.squareup.externalpayments.paywithsquarecash.state

/** The Cash App customer linked to the sale, known by their $cashtag. */
data class CashAppBuyer(val cashTag: String)
