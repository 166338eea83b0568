package com.squareup.billhistory

import javax.inject.Qualifier

/** Whether this app may show and refund the transactions of the merchant's other locations. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CrossLocationTransactionsAllowed
