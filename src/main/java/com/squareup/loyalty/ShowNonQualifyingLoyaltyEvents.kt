package com.squareup.loyalty

import javax.inject.Qualifier

/** The stored setting: loyalty screens show for purchases that earn nothing. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowNonQualifyingLoyaltyEvents
