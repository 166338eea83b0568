package com.squareup.payment.offline

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Forwards the payments stored while offline. */
@SingleIn(LoggedInScope::class)
class StoreAndForwardPaymentService @Inject constructor()
