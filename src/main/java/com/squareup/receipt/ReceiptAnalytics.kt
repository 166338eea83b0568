package com.squareup.receipt

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Logs the receipts buyers ask for. */
@SingleIn(LoggedInScope::class)
class ReceiptAnalytics @Inject constructor()
