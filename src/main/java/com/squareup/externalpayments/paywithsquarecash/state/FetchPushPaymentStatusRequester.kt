package com.squareup.externalpayments.paywithsquarecash.state

/** Asks the server for the state of a payment pushed to a Cash App buyer. */
interface FetchPushPaymentStatusRequester
