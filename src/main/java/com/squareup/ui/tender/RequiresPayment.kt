package com.squareup.ui.tender

/** Marks screens that can only show while the transaction holds a payment. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresPayment
