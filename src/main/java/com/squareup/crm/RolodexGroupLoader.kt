package com.squareup.crm

import com.squareup.protos.client.rolodex.AudienceType
import com.squareup.protos.client.rolodex.Group
import io.reactivex.Observable
import shadow.mortar.Scoped

/** Loads the merchant's customer groups, and optionally the number of customers. */
interface RolodexGroupLoader : Scoped {
  /** Whether loads also ask for the number of customers in all and in each group. */
  fun setIncludeCounts(value: Boolean)

  /** The number of all customers; needs [setIncludeCounts]. */
  fun allCustomersCount(): Observable<Int>

  /** Every group, as last loaded. */
  fun success(): Observable<List<Group>>

  /** The group with [groupToken]; completes when it is gone. */
  fun success(groupToken: String): Observable<Group>

  /** The group with [groupToken] each time it changes. */
  fun group(groupToken: String): Observable<Group>

  /** The group of [audienceType]; completes when there is none. */
  fun success(audienceType: AudienceType): Observable<Group>

  /** Whether the last load failed. */
  fun failure(): Observable<Boolean>

  /** Whether a load is running. */
  fun progress(): Observable<Boolean>

  fun refresh()
}
