package com.squareup.resource.selection

import io.reactivex.Single

/** Looks up the resources that an appointment item has already been given. */
interface SelectedResourceFetcher {
  /** The resources of [resourceTokens], selected, in the order of the tokens. */
  fun selectedResources(resourceTokens: List<String>): Single<List<ResourceAvailabilityModel>>
}
