package com.squareup.loyaltycheckin

/** Whether buyers check in to loyalty before the sale rather than after it. */
interface LoyaltyFrontOfTransactionSetting
