package com.squareup.payment

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Watches the session's voided payments. */
@SingleIn(LoggedInScope::class)
class VoidMonitor @Inject constructor()
