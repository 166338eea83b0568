/*
 * Keeps an activity-scoped cache of rolodex groups, reloading them from RolodexServiceHelper and
 * publishing the latest list, error flag, loading flag and customer count through relays. The
 * relays are filled only after onEnterScope subscribes the refresh pipeline. An explicit refresh
 * arms a two-minute timer, and throttled triggers start a list-groups request and, when counts are
 * enabled, a get-merchant request. The device coming back online retries a failed load, and
 * contact or group additions or removals also trigger a refresh.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.AudienceType
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.ListGroupsResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.Observable.interval
import io.reactivex.Observable.merge
import io.reactivex.Scheduler
import io.reactivex.Single
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealRolodexGroupLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val rolodex: RolodexServiceHelper
) : RolodexGroupLoader {
  /** Indicates whether the total number of customers should be populated. */
  private var includeCounts: Boolean = false

  private val internetState: Observable<InternetState> = connectivityMonitor.internetState()

  /**
   * Stays empty until a get-merchant response includes a merchant. After that it holds the count
   * or TOTAL_COUNT_UNDEFINED.
   */
  private val allCustomersCount: BehaviorRelay<Int> = BehaviorRelay.create<Int>()
  private val success: BehaviorRelay<List<Group>> = BehaviorRelay.create<List<Group>>()
  /**
   * Starts at false, so reconnecting does nothing until a list request has failed.
   */
  private val failure = BehaviorRelay.createDefault(false)
  private val progress = BehaviorRelay.create<Boolean>()
  private val refresh = PublishRelay.create<Unit>()

  override fun setIncludeCounts(value: Boolean) {
    includeCounts = value
  }

  override fun allCustomersCount(): Observable<Int> =
      allCustomersCount.distinctUntilChanged()

  /**
   * Only a subscriber arriving before any list has loaded triggers a refresh. Later subscribers
   * get the cached list replayed.
   */
  override fun success(): Observable<List<Group>> =
      success.doOnSubscribe { if (!success.hasValue()) refresh() }

  /**
   * Completes as soon as a list lacks the token, including at once when the current list does not
   * contain it.
   */
  override fun success(groupToken: String): Observable<Group> =
      groupOrEmpty(groupToken).takeWhile({ it.isPresent }).mapIfPresent()

  /**
   * Unlike success(groupToken), it keeps listening while the group is absent and emits again if
   * the group reappears.
   */
  override fun group(groupToken: String): Observable<Group> =
      groupOrEmpty(groupToken).mapIfPresent()

  /**
   * Has no distinctUntilChanged, so each new list re-emits the matching group until a list lacks
   * that audience type.
   */
  override fun success(audienceType: AudienceType): Observable<Group> =
      success.map { groups: List<Group> ->
        Optional.ofNullable(groups.firstOrNull { it.audience_type == audienceType })
      }
          .takeWhile { it.isPresent }
          .mapIfPresent()

  override fun failure(): Observable<Boolean> = failure.distinctUntilChanged()

  override fun progress(): Observable<Boolean> = progress.distinctUntilChanged()

  /**
   * Must run on the main thread, because the enforcer is checked before the trigger is pushed.
   */
  override fun refresh() {
    threadEnforcer.confine()
    refresh.accept(Unit)
  }

  private fun groupOrEmpty(groupToken: String): Observable<Optional<Group>> =
      success.map { groups ->
        Optional.ofNullable(groups.firstOrNull { it.group_token == groupToken })
      }
          .distinctUntilChanged()

  private fun retryIfLastError() {
    threadEnforcer.confine()
    if (failure.value == true) refresh.accept(Unit)
  }

  private fun doGetMerchantRequest(): Single<SuccessOrFailure<GetMerchantResponse>> {
    return rolodex.getMerchant(includeCounts, false)
  }

  private fun doListGroupsRequest(): Single<SuccessOrFailure<ListGroupsResponse>> {
    // Progress is true from subscription until the request succeeds or errors.
    return rolodex.listGroups(includeCounts)
        .doOnSubscribe {
          threadEnforcer.confine()
          progress.accept(true)
        }
        .doOnTerminate {
          threadEnforcer.confine()
          progress.accept(false)
        }
  }

  private fun onRolodexResponse(response: GetMerchantResponse) {
    response.merchant?.let {
      // Responses without a merchant leave the count unchanged.
      if (it.num_customers != null) {
        allCustomersCount.accept(it.num_customers)
      } else {
        allCustomersCount.accept(TOTAL_COUNT_UNDEFINED)
      }
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    // Resume failed requests as soon as our device comes back online.
    internetState.filter { it == CONNECTED }
        .subscribeWith(scope) {
          retryIfLastError()
        }

    // Explicit refreshes combined with a periodic timer, throttled.
    val onRefresh = Observables.combineLatest(
        refresh,
        interval(0, REFRESH_INTERVAL_MINUTES, MINUTES, mainScheduler))
        .throttleFirst(REFRESH_THROTTLE_MS, MILLISECONDS, mainScheduler)

    onRefresh
        .switchMapSingle { doListGroupsRequest() }
        .subscribeWith(scope) {
          threadEnforcer.confine()
          when (it) {
            is HandleSuccess -> {
              failure.accept(false)
              success.accept(it.response.group)
            }
            is ShowFailure -> failure.accept(true)
          }
        }

    onRefresh
        .filter { includeCounts }
        .switchMapSingle {
          threadEnforcer.confine()
          doGetMerchantRequest()
        }.subscribeWith(scope) {
          threadEnforcer.confine()
          when (it) {
            is HandleSuccess -> onRolodexResponse(it.response)
            is ShowFailure -> {
              //Do nothing
            }
          }
        }

    // These events go through the same throttled pipeline as explicit refreshes.
    merge(
        rolodex.onContactsAddedOrRemoved(),
        rolodex.onGroupsAddedOrRemoved())
        .subscribeWith(scope, refresh::accept)
  }

  override fun onExitScope() {
  }

  companion object {
    private const val REFRESH_INTERVAL_MINUTES = 2L
    private const val REFRESH_THROTTLE_MS = 200L
    private const val TOTAL_COUNT_UNDEFINED = -1
  }
}
