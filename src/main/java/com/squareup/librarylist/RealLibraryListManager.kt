/*
 * Turns the library-list screen's user actions and catalog changes into a single stream of query
 * results. Each public method pushes an Action into its own relay. onEnterScope merges those
 * relays into new LibraryListState values and stores each one in currentState. The results
 * observable watches currentState, runs one catalog query per distinct state and maps the query
 * outcome to LibraryListResults. onEnterScope must run first: before it subscribes, nothing
 * listens to the relays and the state stays unset.
 */
package com.squareup.librarylist

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.event.v1.TapEvent
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.Device
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import com.squareup.util.rx2.withLatestFrom
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

class RealLibraryListManager(
    private val analytics: Analytics,
    private val device: Device,
    private val configuration: LegacyLibraryListConfiguration,
    private val libraryListSearcher: LibraryListSearcher,
    private val mainScheduler: Scheduler
) : LibraryListManager {
  /**
   * Each subclass wraps the argument of one public method, so every kind of input flows through
   * its own typed relay.
   */
  private sealed class Action {
    object Back : Action()
    data class CatalogUpdate(val event: CatalogUpdateEvent) : Action()
    data class ViewPlaceholder(val placeholder: LegacyLibraryListConfiguration.Placeholder) : Action()
    data class ViewFilter(val filter: LibraryListState.Filter) : Action()
    data class ViewCategory(val libraryEntry: LibraryEntry) : Action()
    data class Search(val searchText: String) : Action()
  }

  /**
   * These are publish relays, so actions sent while onEnterScope's subscription is not active are
   * dropped, not queued.
   */
  private val back = PublishRelay.create<Action.Back>()
  private val catalogUpdate = PublishRelay.create<Action.CatalogUpdate>()
  private val viewPlaceholder = PublishRelay.create<Action.ViewPlaceholder>()
  private val viewFilter = PublishRelay.create<Action.ViewFilter>()
  private val viewCategory = PublishRelay.create<Action.ViewCategory>()
  private val search = PublishRelay.create<Action.Search>()
  /**
   * Only top-level queries report whether the library is empty, so the last reported value is
   * cached here and reused for filter and search results. It reads true until the first top-level
   * result arrives.
   */
  private var isLibraryEmpty = true

  private val disposable = SerialDisposable()
  /**
   * A behavior relay keeps the latest state, so each withLatestFrom below can combine an action
   * with the state current at that moment.
   */
  private val currentState: BehaviorRelay<LibraryListState> = BehaviorRelay.create()
  /**
   * distinctUntilChanged skips a state equal to the previous one, such as Back pressed while
   * already at top level, so no query is rerun for it.
   */
  override val results: Observable<LibraryListResults> = currentState.distinctUntilChanged()
      .doOnNext {
        Timber.tag("LibraryListManager").d("Running query: $it")
      }
      .flatMapSingle {
        val searchText = it.searchQuery.searchText
        val topLevelPlaceholders = configuration.topLevelPlaceholders
        // Query choice: a top-level state with blank search text lists the top level, a blank
        // search in a drilled-in filter reads that filter, and any non-blank text searches by
        // name. For example, typing "a" at top level runs searchByName.
        if (it.isTopLevel && searchText.isBlank()) {
          libraryListSearcher.topLevelSearch(it, topLevelPlaceholders)
        } else if (searchText.isBlank()) {
          libraryListSearcher.readFromFilter(it, topLevelPlaceholders)
        } else {
          libraryListSearcher.searchByName(it, topLevelPlaceholders)
        }
      }
      .doOnNext {
        Timber.tag("LibraryListManager").d("Query results: $it")
      }
      .map { result ->
        when (result) {
          is CatalogQueryResult.TopLevelResult -> {
            // Side effect: this refreshes the cache that later filter and search results report.
            isLibraryEmpty = result.isLibraryEmpty
            LibraryListResults(result.state,
                result.categoriesAndEmpty.categoryCursor,
                // A single placeholder is not listed; its contents are shown instead.
                if (configuration.topLevelPlaceholders.size == 1) {
                  emptyList()
                } else {
                  configuration.topLevelPlaceholders
                },
                result.isLibraryEmpty)
          }
          is CatalogQueryResult.FilterResult -> {
            LibraryListResults(result.state,
                result.libraryCursor,
                emptyList(),
                isLibraryEmpty)
          }
          is CatalogQueryResult.SearchByNameResult -> {
            LibraryListResults(result.state, result.libraryCursor, emptyList(), isLibraryEmpty)
          }
        }
      }
      .doOnNext {
        Timber.tag("LibraryListManager").d("LibraryListResults: $it")
      }

  override fun onEnterScope(scope: MortarScope) {
    // Seeded before the mutation streams subscribe, so withLatestFrom always has a state to pair
    // with the first action.
    currentState.accept(topLevelFilter())

    val mutations: MutableList<Observable<LibraryListState>> = mutableListOf()

    mutations.add(
        back.withLatestFrom(currentState) { _, state -> state }
            .map { if (it.isTopLevel) it else topLevelFilter() }
    )

    // Only a state showing a single category reacts. Several update batches, or deletion of the
    // category being shown, resets to top level. For example, while category X is open, deleting X
    // returns to the top level, and editing X does nothing. Optional.empty marks "no change", and
    // mapIfPresent drops it.
    val mutateToTopLevelForCatalogUpdate = catalogUpdate.map { it.event }
        .withLatestFrom(currentState)
        .map<Optional<LibraryListState>> { (event, previousState) ->
          if (previousState.filter != LibraryListState.Filter.SINGLE_CATEGORY) {
            // Ignore updates when displaying non-category filters.
            return@map Optional.empty()
          }

          return@map when {
            event.hasMultipleUpdateBatches -> {
              Optional.of(topLevelFilter())
            }
            event.hasOneOf(CatalogModelObjectType.CATEGORY) -> {
              when {
                event.deleted.any { obj ->
                  obj.modelObjectType == CatalogModelObjectType.CATEGORY &&
                      obj.id == previousState.currentCategoryId
                } -> {
                  Optional.of(topLevelFilter())
                }
                else -> Optional.empty()
              }
            }
            else -> Optional.empty()
          }
        }
        .mapIfPresent()
        .subscribeOn(mainScheduler)

    mutations.add(mutateToTopLevelForCatalogUpdate)

    mutations.add(
        viewPlaceholder.withLatestFrom(currentState)
            .map { (action, state) ->
              val filter = when (action.placeholder) {
                LegacyLibraryListConfiguration.Placeholder.ALL_ITEMS -> LibraryListState.Filter.ALL_ITEMS
                LegacyLibraryListConfiguration.Placeholder.ALL_SERVICES -> LibraryListState.Filter.ALL_SERVICES
                LegacyLibraryListConfiguration.Placeholder.ALL_DISCOUNTS -> LibraryListState.Filter.ALL_DISCOUNTS
                LegacyLibraryListConfiguration.Placeholder.ALL_GIFT_CARDS -> LibraryListState.Filter.ALL_GIFT_CARDS
                LegacyLibraryListConfiguration.Placeholder.ALL_SURCHARGES -> LibraryListState.Filter.ALL_SURCHARGES
                // error throws IllegalStateException, so callers must route these two placeholders
                // elsewhere before calling viewPlaceholder.
                LegacyLibraryListConfiguration.Placeholder.REWARDS_FLOW -> error("Caller must handle REWARDS FLOW!")
                LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT -> error("Caller must handle CUSTOM_AMOUNT!")
              }
              // Search query and category fields carry over from the previous state; only the
              // filter and the top-level flag change.
              state.copy(filter = filter, isTopLevel = false)
            }
    )

    mutations.add(
        viewFilter.withLatestFrom(currentState)
            .map { (action, state) -> state.copy(filter = action.filter, isTopLevel = false) }
            .doOnNext {
              analytics.logEvent(FilterEvent(it.filter))
            })

    // The category's id is stored here because the catalog-update stream compares deletions
    // against currentCategoryId.
    mutations.add(
        viewCategory.withLatestFrom(currentState)
            .map { (action, state) ->
              state.copy(
                  filter = LibraryListState.Filter.SINGLE_CATEGORY,
                  isTopLevel = false,
                  currentCategoryId = action.libraryEntry.objectId,
                  currentCategoryName = action.libraryEntry.name,
                  currentCategoryAbbreviation = action.libraryEntry.abbreviation,
                  currentCategoryColorName = action.libraryEntry.color
              )
            }
            .doOnNext {
              analytics.logEvent(
                  FilterEvent(LibraryListState.Filter.SINGLE_CATEGORY, it.currentCategoryName))
            })

    mutations.add(
        search.map { it.searchText }
            .withLatestFrom(currentState)
            .filter { (queryText, state) ->
              val newQueryId = state.buildQueryId(queryText)
              val oldQueryId = state.searchQuery.queryId
              val oldSearchText = state.searchQuery.searchText
              if (newQueryId != oldQueryId) {
                queryText != oldSearchText
              } else {
                false
              }
            }
            .map { (queryText, state) ->
              val queryId = state.buildQueryId(queryText)
              state.copy(
                  searchQuery = LibraryListState.SearchQuery(queryText, queryId),
                  isTopLevel = false
              )
            })

    // Every produced state is fed back into currentState, which both drives results and becomes
    // the state that the next action sees. set disposes any subscription held before.
    disposable.set(Observable.merge(mutations).subscribe { currentState.accept(it) })
  }

  /**
   * Disposes the merged mutation subscription; the relays and currentState keep their last values.
   */
  override fun onExitScope() = disposable.dispose()

  /**
   * The public methods only enqueue actions, and their effect depends on onEnterScope having
   * subscribed.
   */
  override fun goBack() = back.accept(Action.Back)

  override fun catalogUpdate(event: CatalogUpdateEvent) = catalogUpdate.accept(
      Action.CatalogUpdate(event))

  override fun viewFilter(filter: LibraryListState.Filter) = viewFilter.accept(
      Action.ViewFilter(filter))

  override fun viewPlaceholder(placeholder: LegacyLibraryListConfiguration.Placeholder) = viewPlaceholder.accept(
      Action.ViewPlaceholder(placeholder))

  override fun viewCategory(category: LibraryEntry) = viewCategory.accept(
      Action.ViewCategory(category))

  override fun search(searchText: String) = search.accept(Action.Search(searchText))

  /**
   * Only filter and isTopLevel are set; every other field takes the constructor's defaults, so any
   * search and category are cleared.
   */
  private fun topLevelFilter(): LibraryListState {
    return LibraryListState(
        filter = getTopLevelFilter(),
        isTopLevel = true
    )
  }

  /**
   * With exactly one placeholder, its filter is used directly. Otherwise tablets open on
   * ALL_CATEGORIES and phones on ALL_ITEMS. REWARDS_FLOW and CUSTOM_AMOUNT cannot be converted and
   * throw IllegalArgumentException.
   */
  private fun getTopLevelFilter(): LibraryListState.Filter {
    return if (configuration.topLevelPlaceholders.size == 1) {
      when (configuration.topLevelPlaceholders.first()) {
        LegacyLibraryListConfiguration.Placeholder.ALL_ITEMS -> LibraryListState.Filter.ALL_ITEMS
        LegacyLibraryListConfiguration.Placeholder.ALL_SERVICES -> LibraryListState.Filter.ALL_SERVICES
        LegacyLibraryListConfiguration.Placeholder.ALL_DISCOUNTS -> LibraryListState.Filter.ALL_DISCOUNTS
        LegacyLibraryListConfiguration.Placeholder.ALL_GIFT_CARDS -> LibraryListState.Filter.ALL_GIFT_CARDS
        LegacyLibraryListConfiguration.Placeholder.ALL_SURCHARGES -> LibraryListState.Filter.ALL_SURCHARGES
        LegacyLibraryListConfiguration.Placeholder.REWARDS_FLOW, LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT -> {
          throw IllegalArgumentException("Can't convert ${configuration.topLevelPlaceholders.first()} to a Filter")
        }
      }
    } else {
      if (device.isTablet) {
        LibraryListState.Filter.ALL_CATEGORIES
      } else {
        LibraryListState.Filter.ALL_ITEMS
      }
    }
  }

  class FilterEvent @JvmOverloads constructor(
      filter: LibraryListState.Filter,
      val category_name: String? = null
  ) : TapEvent(RegisterTapName.ITEM_LIBRARY_FILTER) {
    val filter: String = filter.name
  }
}
