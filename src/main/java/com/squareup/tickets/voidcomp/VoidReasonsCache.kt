package com.squareup.tickets.voidcomp

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** The seller's void reasons, kept for the session's voids. */
@SingleIn(LoggedInScope::class)
class VoidReasonsCache @Inject constructor()
