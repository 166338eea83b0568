package com.squareup.checkoutflow.datamodels.payment

import javax.inject.Qualifier

/** Marks the stored connection id of the last miryo (an e-money tap left in doubt). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MiryoConnectionId
