package com.squareup.checkoutflow.core.selectpaymentmethod

import javax.inject.Qualifier

/**
 * Marks the stored set of employee tokens that have already been shown the collect cash dialog.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CollectCashModalShown
