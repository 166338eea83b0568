package com.squareup.tmn

import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.cardreader.lcr.TmnTransactionResult.TMN_TRANSACTION_RESULT_FAILURE
import com.squareup.cardreader.lcr.TmnTransactionResult.TMN_TRANSACTION_RESULT_SUCCESS
import com.squareup.cardreader.lcr.TmnTransactionResult.TMN_TRANSACTION_RESULT_TIMED_OUT
import java.util.UUID

/** A new id for a TMN transaction, sent to the reader and the FeliCa server. */
fun generateTransactionId(): String = UUID.randomUUID().toString()

/** A new id under which a miryo is resolved. */
fun generateMiryoTransactionId(): String = UUID.randomUUID().toString()

fun isSuccess(result: TmnTransactionResult): Boolean = result == TMN_TRANSACTION_RESULT_SUCCESS

/** Failed or timed out after the card write began: the card may have been charged. */
fun maybeMiryo(result: TmnTransactionResult): Boolean =
  result == TMN_TRANSACTION_RESULT_FAILURE || result == TMN_TRANSACTION_RESULT_TIMED_OUT
