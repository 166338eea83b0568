package com.squareup.receipt

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Checks the email address or phone number a buyer types for their receipt. */
@SingleIn(LoggedInScope::class)
class ReceiptValidator @Inject constructor()
