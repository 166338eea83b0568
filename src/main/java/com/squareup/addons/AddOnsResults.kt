/*
 * Four sealed result types, one for each kind of add-on query. Each is either a Success carrying
 * its data or a Failure carrying the Throwable, so an exhaustive when over the two subtypes covers
 * every answer. Being data classes, two results with equal contents compare equal.
 */
package com.squareup.addons

import com.squareup.addons.model.AddOnDetail
import com.squareup.addons.model.AddOnSummary

/** The answers of [AddOnsDataStore]: the data, or a failure to load it. */
sealed class AddOnSummariesResult {
  data class Success(val summaries: List<AddOnSummary>) : AddOnSummariesResult()
  data class Failure(val error: Throwable) : AddOnSummariesResult()
}

sealed class AddOnDetailResult {
  data class Success(val detail: AddOnDetail) : AddOnDetailResult()
  data class Failure(val error: Throwable) : AddOnDetailResult()
}

sealed class AddOnInstalledAndRecommendedResult {
  /**
   * A single success carries both lists at once, so installed and recommended add-ons come from
   * one load rather than two separate results.
   */
  data class Success(
    val installed: List<AddOnSummary>,
    val recommended: List<AddOnSummary>
  ) : AddOnInstalledAndRecommendedResult()
  data class Failure(val error: Throwable) : AddOnInstalledAndRecommendedResult()
}

sealed class AddOnSummaryResult {
  data class Success(val summary: AddOnSummary) : AddOnSummaryResult()
  data class Failure(val error: Throwable) : AddOnSummaryResult()
}
