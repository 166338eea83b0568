package com.squareup.ui.settings.signatureAndReceipt

import javax.inject.Qualifier

/** The stored preference: skip the receipt screen after a payment. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipReceiptScreen
