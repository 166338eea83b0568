package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.AbstractLoader.PagingParams
import com.squareup.datafetch.AbstractLoader.Response
import com.squareup.datafetch.AbstractLoader.Response.Error
import com.squareup.datafetch.AbstractLoader.Response.Success
import com.squareup.datafetch.LoaderError.ShowFailureError
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Scope

/**
 * Loads [Contact]s from the server, page by page, for the current group token,
 * search term, filter list and sort type.
 */
@RolodexContactLoader.SharedScope
class RolodexContactLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @param:Main private val mainScheduler: Scheduler,
  @param:Main private val threadEnforcer: ThreadEnforcer,
  private val rolodex: RolodexServiceHelper
) : AbstractLoader<RolodexContactLoader.Input, Contact>(connectivityMonitor, mainScheduler, threadEnforcer) {
  @Retention(AnnotationRetention.RUNTIME)
  @Scope
  annotation class SharedScope

  private var searchDelayMs = 0L
  private var restrictToSearchingOnly = false
  /**
   * This and restrictToSearchingOnly are read on each fetch but are not part of Input, so changing
   * either starts no load.
   */
  private var retrieveGroups = false
  private val groupToken = BehaviorRelay.createDefault<Optional<String>>(Optional.empty())
  private val searchTerm = BehaviorRelay.createDefault<Optional<SearchTerm>>(Optional.empty())
  private val filterList = BehaviorRelay.createDefault<Optional<List<Filter>>>(Optional.empty())
  private val sortType = BehaviorRelay.createDefault<Optional<ListContactsSortType>>(Optional.empty())

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Reloads whenever the helper reports contacts added or removed. The subscription ends when
    // the scope exits.
    val disposable: Disposable = rolodex.onContactsAddedOrRemoved()
        .subscribe { refresh() }
    disposable.disposeOnExit(scope)
  }

  fun setSearchDelayMs(value: Long) {
    // Throws IllegalStateException on zero or negative. The default of zero means a debounced term
    // only waits once this has been set.
    check(value > 0)
    searchDelayMs = value
  }

  fun setRestrictToSearchingOnly(value: Boolean) {
    restrictToSearchingOnly = value
  }

  fun setRetrieveGroups(value: Boolean) {
    retrieveGroups = value
  }

  fun setGroupToken(value: String?) {
    // A null token is allowed, a blank one is not.
    check(value == null || !value.isBlank())
    // Setters and getters must run on the main thread, the thread input() debounces on.
    threadEnforcer.confine()
    groupToken.accept(Optional.ofNullable(value))
  }

  fun getGroupToken(): String? {
    threadEnforcer.confine()
    // The relays start with a default, so value is set and an unset field reads as null.
    return groupToken.value?.valueOrNull
  }

  fun setSearchTerm(searchTerm: SearchTerm?) {
    threadEnforcer.confine()
    this.searchTerm.accept(Optional.ofNullable(searchTerm))
  }

  fun getSearchTerm(): String? {
    threadEnforcer.confine()
    return searchTerm.value?.valueOrNull?.term
  }

  fun setFilterList(filterList: List<Filter>?) {
    threadEnforcer.confine()
    this.filterList.accept(Optional.ofNullable(filterList))
  }

  fun getFilterList(): List<Filter>? {
    threadEnforcer.confine()
    return filterList.value?.valueOrNull
  }

  fun setSortType(value: ListContactsSortType?) {
    threadEnforcer.confine()
    sortType.accept(Optional.ofNullable(value))
  }

  fun getSortType(): ListContactsSortType? {
    threadEnforcer.confine()
    return sortType.value?.valueOrNull
  }

  override fun input(): Observable<Input> {
    // combineLatest waits for every source, so the default empty values on the relays make the
    // first Input emit at once.
    return Observables.combineLatest(
        groupToken.distinctUntilChanged(),
        searchTerm.distinctUntilChanged()
            .debounce { searchTerm ->
              if (searchTerm.isPresent && searchTerm.value.debounce) {
                Observable.timer(searchDelayMs, TimeUnit.MILLISECONDS, mainScheduler)
              } else {
                Observable.empty<Long>()
              }
            }
            .map { searchTerm -> searchTerm.map(SearchTerm::term) }
            // an empty term counts as no term
            .map { s -> Optional.ofNullable(s.valueOrNull?.ifEmpty { null }) }
            .distinctUntilChanged(),
        filterList.distinctUntilChanged(),
        sortType.distinctUntilChanged())
        { groupToken, searchTerm, filterList, sortType ->
          Input(groupToken.valueOrNull, searchTerm.valueOrNull, filterList.valueOrNull, sortType.valueOrNull)
        }
  }

  override fun fetch(
    input: Input,
    pagingParams: PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<Response<Input, Contact>> {
    // when only searching, a missing search term yields an empty page without a server call
    if (restrictToSearchingOnly && input.searchTerm.isNullOrBlank()) {
      return Single.just(Success(input, pagingParams, emptyList(), null))
    }
    return rolodex.listContacts(
        input.groupToken,
        input.searchTerm,
        input.filterList,
        input.sortType,
        retrieveGroups,
        pagingParams.pagingKey,
        pagingParams.pageSize)
        .successOrFailure()
        .doOnSubscribe(onSubscribe)
        .map<Response<Input, Contact>> { received ->
          when (received) {
            is HandleSuccess -> Success(
                input,
                pagingParams,
                received.response.contact,
                received.response.paging_key)
            is ShowFailure -> Error(
                input,
                pagingParams,
                ShowFailureError)
          }
        }
  }

  data class SearchTerm(val term: String, val debounce: Boolean)

  data class Input(
      val groupToken: String?,
      val searchTerm: String?,
      val filterList: List<Filter>?,
      val sortType: ListContactsSortType?)
}
