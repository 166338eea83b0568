package com.squareup.experiments

/** The refresh policy of a client that never refreshes its experiments on a timer. */
object AlwaysDisabledRefreshPolicy : PeriodicRefreshPolicyProvider
