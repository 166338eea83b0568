package com.squareup.externalpayments.paywithsquarecash

import com.squareup.externalpayments.paywithsquarecash.state.FetchPushPaymentStatusRequester

/** Where Cash App isn't offered, no payment is pushed, so none is asked after. */
object NoOpFetchPushPaymentStatusRequester : FetchPushPaymentStatusRequester
