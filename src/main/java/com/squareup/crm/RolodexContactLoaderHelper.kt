package com.squareup.crm

import com.squareup.datafetch.AbstractLoader.LoaderState
import com.squareup.util.Optional
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic

object RolodexContactLoaderHelper {
  enum class VisualState {
    SHOWING_PROGRESS_SPINNER,
    SHOWING_FAILED_TO_LOAD,
    /**
     * The merchant has zero customers in their Rolodex.
     */
    SHOWING_NO_CUSTOMERS_AT_ALL,
    /**
     * There were no customers found matching the current search/filter criteria.
     */
    SHOWING_NO_CUSTOMERS_FOUND,
    /**
     * The merchant just has a list of all of their customers, and it's not empty.
     */
    SHOWING_CUSTOMERS_ALL,
    /**
     * The merchant has entered a search terms and/or filters, and there are some results.
     */
    SHOWING_CUSTOMERS_FOUND,
    /**
     * Haven't enough information to determine the visual state.
     */
    UNKNOWN,
  }

  /**
   * @param contactLoader is the contact loader to watch
   * @param groupToken is the group currently being shown, or `null` if we're showing all customers.
   */
  @JvmStatic
  fun visualStateOf(
    contactLoader: RolodexContactLoader,
    groupToken: String?
  ): Observable<VisualState> {
    // We have to be careful to not watch the results for input that no longer matches the selection.
    // If we didn't check the token equals here, we might inadvertently emit a VisualState based
    // on results which no longer matched the current search input.
    val resultsForGroup = contactLoader.results()
        .filter { groupToken == it.input.groupToken }
        .map { Optional.of(it) }.startWith(Optional.empty())

    // combineLatest emits only after both sources have emitted. The empty start value lets loader
    // state alone show the spinner or failure before any matching results arrive. UNKNOWN is
    // dropped and repeats are suppressed, so subscribers see only changes.
    return Observables.combineLatest(contactLoader.state(), resultsForGroup) { loaderState, maybeResults ->
        // While loading or failing the first page, the loader state wins over the results.
        when {
          // Progress or failure on a later page falls through, so existing results stay on screen
          // while paging.
          loaderState is LoaderState.Progress && loaderState.isFirstPage -> VisualState.SHOWING_PROGRESS_SPINNER

          loaderState is LoaderState.Failure && loaderState.isFirstPage -> VisualState.SHOWING_FAILED_TO_LOAD

          maybeResults.isPresent -> {
            val instanceState = maybeResults.value
            // Same rule as canDetermineTotalContactCount: a null or blank term and no filters
            // means the whole group, or all customers, is listed.
            val searchingAllCustomers = instanceState.input.searchTerm.isNullOrBlank() &&
                instanceState.input.filterList.isNullOrEmpty()
            if (instanceState.items.isEmpty()) {
              if (searchingAllCustomers) VisualState.SHOWING_NO_CUSTOMERS_AT_ALL
              else VisualState.SHOWING_NO_CUSTOMERS_FOUND
            } else {
              if (searchingAllCustomers) VisualState.SHOWING_CUSTOMERS_ALL
              else VisualState.SHOWING_CUSTOMERS_FOUND
            }
          }

          else -> VisualState.UNKNOWN
        }
      }.filter { it != VisualState.UNKNOWN }
      .distinctUntilChanged()
  }

  /**
   * Emitted when a search term or filter is applied, or when the group's num_customers is null.
   */
  const val TOTAL_COUNT_UNDEFINED = -1

  @JvmStatic
  fun RolodexContactLoader.Input.canDetermineTotalContactCount(): Boolean {
    return searchTerm.isNullOrBlank() && filterList.isNullOrEmpty()
  }

  /**
   * Get the total number of contacts displayed in this group or all contacts if groupToken
   * is `null`. If the search term or filters are used, we cannot know the total count, i.e., we
   * only know the number of customers in the current group matching the current term/filter and
   * we cannot know the number of results matching the terms and filters when they are not applied.
   */
  @JvmStatic fun getTotalCountFound(
    contactLoader: RolodexContactLoader,
    groupLoader: RolodexGroupLoader,
    groupToken: String?,
    connection: Consumer<Disposable>
  ): Observable<Int> = contactLoader
    .results()
    .filter { groupToken == it.input.groupToken }
    .switchMap { instance ->
      when {
        // switchMap drops the count stream of older results. The latest count is replayed to later
        // subscribers, and connection receives the upstream subscription once the first subscriber
        // arrives.
        !instance.input.canDetermineTotalContactCount() -> {
          // It is only possible to determine the total count when a search term/filters are not
          // used.
          Observable.just(TOTAL_COUNT_UNDEFINED)
        }
        groupToken == null -> groupLoader.allCustomersCount()
        else -> groupLoader.success(groupToken).map { group ->
          group.num_customers?.toInt() ?: TOTAL_COUNT_UNDEFINED
        }
      }
    }
    .distinctUntilChanged()
    .replay(1)
    .autoConnect(1, connection)
}
