package com.squareup.experiments

/** Decides whether and how often the client refreshes its experiments; its members come with their callers. */
interface PeriodicRefreshPolicyProvider
