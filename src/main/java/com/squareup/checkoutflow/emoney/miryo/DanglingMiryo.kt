package com.squareup.checkoutflow.emoney.miryo

/**
 * The last miryo (a payment whose result the reader never confirmed), kept across app starts so
 * that the next payment can resolve it first.
 */
interface DanglingMiryo {
  fun getConnectionId(): String?

  fun getTransactionId(): String?

  fun hasDanglingMiryo(): Boolean

  fun writeLastMiryo(
    connectionId: String,
    transactionId: String
  )

  fun clearLastMiryo()
}
