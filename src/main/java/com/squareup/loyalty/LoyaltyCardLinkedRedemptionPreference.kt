package com.squareup.loyalty

import javax.inject.Qualifier

/** The stored setting: card-linked loyalty redemption is on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyCardLinkedRedemptionPreference
