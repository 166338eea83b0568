package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** How an e-money transaction ended, named as the reader's lcr TmnTransactionResult. */
@Serializable
enum class TmnTransactionResult {
  TMN_TRANSACTION_RESULT_SUCCESS,
  TMN_TRANSACTION_RESULT_FAILURE,
  TMN_TRANSACTION_RESULT_CANCELED,
  TMN_TRANSACTION_RESULT_TIMED_OUT
}
