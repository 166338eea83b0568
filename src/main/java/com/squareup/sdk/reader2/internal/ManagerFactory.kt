package com.squareup.sdk.reader2.internal

import com.squareup.sdk.reader2.authorization.AuthorizationManager
import com.squareup.sdk.reader2.cardreader.ReaderManager
import com.squareup.sdk.reader2.payment.PaymentManager

/**
 * The SDK's managers, from the graph a [BootstrapFactory] built; each call returns the same one.
 */
interface ManagerFactory {
  fun authorizationManager(): AuthorizationManager

  fun readerManager(): ReaderManager

  fun paymentManager(): PaymentManager
}
