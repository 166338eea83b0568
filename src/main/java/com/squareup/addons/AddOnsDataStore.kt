/*
 * Declares add-on data operations. Single fetches return summaries, one detail, and the installed
 * and recommended add-ons. An Observable follows one add-on's summary, and a Completable updates a
 * summary.
 */
package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.AddOnSummary
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Stores information about add-ons.
 */
interface AddOnsDataStore {

  fun fetchSummaries(): Single<AddOnSummariesResult>

  fun fetchDetail(addOn: AddOnIdentifier): Single<AddOnDetailResult>

  fun fetchInstalledAndRecommended(): Single<AddOnInstalledAndRecommendedResult>

  fun latestSummary(
    addOn: AddOnIdentifier
  ): Observable<AddOnSummaryResult>

  fun updateSummary(summary: AddOnSummary): Completable
}
