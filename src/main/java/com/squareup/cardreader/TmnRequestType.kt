package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** Kinds of e-money request, named as the reader's CrsTmnRequestType. */
@Serializable
enum class TmnRequestType {
  TMN_REQUEST_TRANSACTION,
  TMN_REQUEST_CHECK_BALANCE,
  TMN_REQUEST_CANCELLATION,
  TMN_REQUEST_CHECK_HISTORY,
  TMN_REQUEST_ONLINE_TEST,
  TMN_REQUEST_CHECK_RESULT,
  TMN_REQUEST_VOID_UNKNOWN
}
