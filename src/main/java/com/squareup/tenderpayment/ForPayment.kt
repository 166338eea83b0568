package com.squareup.tenderpayment

import javax.inject.Qualifier

/**
 * Marks the set of view factories that the payment flow's screens are built with.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPayment
