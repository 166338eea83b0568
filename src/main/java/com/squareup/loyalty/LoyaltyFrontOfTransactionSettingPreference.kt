package com.squareup.loyalty

import javax.inject.Qualifier

/** The stored setting: loyalty is offered at the front of the transaction. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyFrontOfTransactionSettingPreference
