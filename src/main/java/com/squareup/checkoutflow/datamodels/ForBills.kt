package com.squareup.checkoutflow.datamodels

import javax.inject.Qualifier

/** Marks the bills version of a checkout flow part, such as the receipt workflow. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForBills
