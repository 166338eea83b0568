package com.squareup.loyalty

import javax.inject.Qualifier

/** The stored setting: loyalty screens are shown. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScreensEnabled
