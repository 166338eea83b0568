package com.squareup.loyalty

import javax.inject.Qualifier

/** The stored timeout of the loyalty screen, in seconds. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScreenTimeout
