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

  /** How long a debounced search term waits; set before use (zero or less throws). */
  var searchDelayMs = 0L
    set(value) {
      check(value > 0)
      field = value
    }
  var isRestrictToSearchingOnly = false
  /**
   * This and isRestrictToSearchingOnly are read on each fetch but are not part of Input, so
   * changing either starts no load.
   */
  var retrieveGroups = false
  private val groupTokens = BehaviorRelay.createDefault<Optional<String>>(Optional.empty())
  private val searchTerms = BehaviorRelay.createDefault<Optional<SearchTerm>>(Optional.empty())
  private val filterLists = BehaviorRelay.createDefault<Optional<List<Filter>>>(Optional.empty())
  private val sortTypes = BehaviorRelay.createDefault<Optional<ListContactsSortType>>(Optional.empty())

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Reloads whenever the helper reports contacts added or removed. The subscription ends when
    // the scope exits.
    val disposable: Disposable = rolodex.onContactsAddedOrRemoved()
        .subscribe { refresh() }
    disposable.disposeOnExit(scope)
  }

  // Setters and getters must run on the main thread, the thread input() debounces on. The relays
  // start with a default, so value is set and an unset field reads as null.
  var groupToken: String?
    get() = confined { groupTokens.value?.valueOrNull }
    set(value) {
      // A null token is allowed, a blank one is not.
      check(value == null || !value.isBlank())
      confined { groupTokens.accept(Optional.ofNullable(value)) }
    }

  var searchTerm: SearchTerm?
    get() = confined { searchTerms.value?.valueOrNull }
    set(value) = confined { searchTerms.accept(Optional.ofNullable(value)) }

  var filterList: List<Filter>?
    get() = confined { filterLists.value?.valueOrNull }
    set(value) = confined { filterLists.accept(Optional.ofNullable(value)) }

  var sortType: ListContactsSortType?
    get() = confined { sortTypes.value?.valueOrNull }
    set(value) = confined { sortTypes.accept(Optional.ofNullable(value)) }

  private inline fun <R> confined(block: () -> R): R {
    threadEnforcer.confine()
    return block()
  }

  override fun input(): Observable<Input> {
    // combineLatest waits for every source, so the default empty values on the relays make the
    // first Input emit at once.
    return Observables.combineLatest(
        groupTokens.distinctUntilChanged(),
        searchTerms.distinctUntilChanged()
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
        filterLists.distinctUntilChanged(),
        sortTypes.distinctUntilChanged())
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
    if (isRestrictToSearchingOnly && input.searchTerm.isNullOrBlank()) {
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
