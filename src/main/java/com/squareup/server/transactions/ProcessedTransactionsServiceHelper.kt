/*
 * Builds ListTransactionsRequest messages from optional filters and sends them through
 * ProcessedTransactionsService, turning each reply into a SuccessOrFailure. Callers get the first
 * page from getTransactionSummaries. They pass a prepared request to getNextTransactionSummaries
 * for later pages.
 */
package com.squareup.server.transactions

import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.protos.transactionsfe.Query
import com.squareup.protos.transactionsfe.SearchInstrument
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Preconditions
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.protos.common.time.DateTime
import shadow.com.squareup.protos.common.time.DateTimeInterval

/**
 * Wraps [ProcessedTransactionsService].
 */
class ProcessedTransactionsServiceHelper @Inject constructor(
  private val service: ProcessedTransactionsService
) {
  fun getTransactionSummaries(
    startTimeInclusive: DateTime? = null,
    endTimeExclusive: DateTime? = null,
    queryString: String? = null,
    searchInstrument: SearchInstrument? = null,
    unitTokens: List<String> = listOf()
  ): Single<SuccessOrFailure<ListTransactionsResponse>> {
    // Runs before building, so bad filters throw IllegalStateException here and no request is
    // sent.
    validateInputs(startTimeInclusive, endTimeExclusive, searchInstrument)
    // The date range is left out only when both bounds are null; after validation either both are
    // set or neither is.
    val dateRange = if (startTimeInclusive == null && endTimeExclusive == null) {
      null
    } else {
      DateTimeInterval.Builder()
        .inclusive_start(startTimeInclusive)
        .exclusive_end(endTimeExclusive)
        .build()
    }

    // A query is attached when either the text or the instrument is given, so a text-only search
    // is valid.
    val query = if (queryString == null && searchInstrument == null) {
      null
    } else {
      Query.Builder()
        .query_string(queryString)
        .search_instrument(searchInstrument)
        .build()
    }

    // An empty unitTokens list is passed through unchanged.
    val request = ListTransactionsRequest.Builder()
      .unit_token(unitTokens)
      .date_range(dateRange)
      .query(query)
      .build()
    return service.getTransactionSummaries(request).successOrFailure()
  }

  private fun validateInputs(
    startTimeInclusive: DateTime?,
    endTimeExclusive: DateTime?,
    searchInstrument: SearchInstrument?
  ) {
    if (searchInstrument != null) {
      // An instrument must carry both payment_instrument and entry_method.
      Preconditions.checkState(searchInstrument.payment_instrument != null && searchInstrument.entry_method != null)
    }
    if (startTimeInclusive != null || endTimeExclusive != null) {
      // Bounds come as a pair with start strictly before end, e.g. start 1000 usec and end 1000
      // usec fails.
      Preconditions.checkState(
          startTimeInclusive != null && endTimeExclusive != null &&
          startTimeInclusive.instant_usec < endTimeExclusive.instant_usec
      )
    }
  }

  /**
   * The request goes out unchanged and unvalidated.
   */
  fun getNextTransactionSummaries(
    nextPageRequest: ListTransactionsRequest
  ): Single<SuccessOrFailure<ListTransactionsResponse>> {
    return service.getTransactionSummaries(nextPageRequest).successOrFailure()
  }
}
