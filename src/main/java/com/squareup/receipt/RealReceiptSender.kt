package com.squareup.receipt

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Sends the receipt of a payment the way the buyer chose. */
@SingleIn(LoggedInScope::class)
class RealReceiptSender @Inject constructor()
