package com.squareup.loyaltycheckin.impl.noop

import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting

/** For apps without loyalty check-in. */
object NoopLoyaltyFrontOfTransactionSetting : LoyaltyFrontOfTransactionSetting
