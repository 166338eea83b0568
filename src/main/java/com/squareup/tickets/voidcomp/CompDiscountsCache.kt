package com.squareup.tickets.voidcomp

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** The seller's comp discounts, kept for the session's voids and comps. */
@SingleIn(LoggedInScope::class)
class CompDiscountsCache @Inject constructor()
