package com.squareup.checkoutflow.emoney

import javax.inject.Qualifier

/** Marks what the e-money payment processing screens are built with. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EmoneyPaymentProcessing
