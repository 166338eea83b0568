/*
 * Runs the transaction history screen. It draws the list and the search bar from
 * TransactionHistory's streams for the current loader, loading state, loaded summaries and last
 * error. It also turns typed text, swiped or keyed cards, contactless reads and location choices
 * into a SearchQuery that configures the search-results loader. Each stream subscription first
 * stores its latest value in a private field and then calls updateSearchBarAndTransactionList, so
 * every redraw uses the newest combination of all four. onEnterScope sets up subscriptions that
 * last as long as the scope, onLoad sets up view-bound ones and requests the first page, and
 * dropView removes the listeners that onLoad added.
 */
package com.squareup.ui.activity

import android.os.Bundle
import com.squareup.Pan
import com.squareup.account.LegacyAuthenticator
import com.squareup.activity.SelectedLoader
import com.squareup.activity.SelectedLoader.ALL_HISTORY
import com.squareup.activity.SelectedLoader.SEARCH_RESULTS
import com.squareup.activity.SelectedTransaction
import com.squareup.activity.TransactionHistory
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.ACTIVITY_SEARCH
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.billhistory.CrossLocationTransactionsAllowed
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.StandardMessageResources
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.connectivity.InternetState.NOT_CONNECTED
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.log.TransactionsHistorySearchEvent
import com.squareup.payment.CardConverter
import com.squareup.protos.client.bills.CardData.ReaderType.R12
import com.squareup.protos.client.bills.CardData.ReaderType.R6
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.GetBillsRequest.InstrumentSearch
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.transactionsfe.SearchInstrument
import com.squareup.receiving.FailureMessage
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.MerchantUnit
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN
import com.squareup.settings.server.Features.Feature.USE_R12
import com.squareup.settings.server.Features.Feature.USE_R6
import com.squareup.text.CardBrandResources
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionsLoaderState.ERROR
import com.squareup.transactionhistory.TransactionsLoaderState.LOADED
import com.squareup.transactionhistory.TransactionsLoaderState.LOADING_INITIAL_REQUEST
import com.squareup.transactionhistory.TransactionsLoaderState.LOADING_NEXT_REQUEST
import com.squareup.transactionhistory.TransactionsLoaderState.START
import com.squareup.ui.NfcProcessor.NfcErrorHandler
import com.squareup.ui.activity.ActivitySearchPaymentStarter.SearchListener
import com.squareup.ui.activity.ShowFullHistoryPermissionController.OnFullHistoryPermissionGrantedListener
import com.squareup.ui.cardreader.HudToasts
import com.squareup.unitselection.UnitSelectionBootstrapScreen
import com.squareup.user.UserToken
import com.squareup.util.BrowserLauncher
import com.squareup.util.Device
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.rx2.Rx2Views
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.wavpool.swipe.SwipeEvents
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.com.squareup.mortar.MortarScopes
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Scoped to TransactionsHistoryScreen, so one instance and its search fields (searchQuery,
 * currentLoader and the others) outlive each view attach. The instance is also the search listener
 * and the NFC error handler for ActivitySearchPaymentStarter.
 */
@SingleIn(TransactionsHistoryScreen::class)
class TransactionHistoryPresenter @Inject constructor(
  private val device: Device,
  private val connectivityMonitor: ConnectivityMonitor,
  private val badBus: SwipeBusWhenVisible,
  private val settings: AccountStatusSettings,
  private val features: Features,
  private val analytics: Analytics,
  private val res: Res,
  private val authenticator: LegacyAuthenticator,
  private val transactionHistory: TransactionHistory,
  private val presenter: TransactionHistoryListPresenter,
  private val bulkSettleButtonPresenter: BulkSettleButtonPresenter,
  private val showFullHistoryPermission: ShowFullHistoryPermissionController,
  private val activitySearchPaymentStarter: ActivitySearchPaymentStarter,
  private val cardConverter: CardConverter,
  private val cardReaderHub: CardReaderHub,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val hudToaster: HudToaster,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val flow: Flow,
  private val browserLauncher: BrowserLauncher,
  @UserToken private val unitToken: String,
  @CrossLocationTransactionsAllowed private val crossLocationTransactionsAllowed: Boolean,
  private val locationSelection: LocationSelection,
  private val selectedTransaction: SelectedTransaction
) : ViewPresenter<TransactionsHistoryView>(),
  OnFullHistoryPermissionGrantedListener,
  CardReaderAttachListener,
  SearchListener,
  NfcErrorHandler {

  /**
   * These subscriptions are disposed on scope exit, not on view detach, so they keep running
   * between view attaches. This presenter is registered as both the SearchListener and the
   * NfcErrorHandler.
   */
  override fun onEnterScope(scope: MortarScope) {
    activitySearchPaymentStarter.register(scope, this, this)

    // Run a search when a card is swiped, if we're online.
    MortarScopes.disposeOnExit(
      scope,
      connectivityMonitor.internetState()
        .switchMap { internetState ->
          if (internetState == InternetState.CONNECTED) {
            // switchMap drops the swipe stream on every connectivity change, so swipes reach
            // onCardSwipe only while the state is CONNECTED.
            badBus.successfulSwipes()
          } else {
            // Offline, the empty stream completes at once, so swipes made while offline are
            // ignored rather than queued for later.
            Observable.empty()
          }
        }
        .subscribe(this::onCardSwipe)
    )

    // Sync instant deposits when coming back online, but skip first reading from current state.
    MortarScopes.disposeOnExit(
      scope,
      connectivityMonitor.internetState()
        .skip(1)
        .filter { state -> state == CONNECTED }
        .subscribe {
          // skip(1) ignores the state that is current at subscription, so this runs only on a
          // later change to CONNECTED, and only for a logged-in session.
          if (authenticator.isLoggedIn()) {
            presenter.queryInstantDeposits()
          }
        }
    )

    // Observe locations only when cross-location returns are allowed.
    if (features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN) &&
      crossLocationTransactionsAllowed
    ) {
      // If the feature or the flag is off, updateLocations is never called and the unit tokens in
      // searchQuery stay as they were.
      MortarScopes.disposeOnExit(
        scope,
        locationSelection.onLocationSelectionChanged()
          .subscribe(this::updateLocations)
      )
    }
  }

  /**
   * Runs each time a view attaches. The subscriptions below are tied to this view and are disposed
   * when it detaches.
   */
  override fun onLoad(savedInstanceState: Bundle?) {
    showFullHistoryPermission.addOnPermissionGrantedListener(this)

    // Reads view.actionBar directly, which relies on a view being attached during onLoad.
    updateActionBar()

    // Reader attach and detach events redraw the list; the listener is removed again in dropView.
    cardReaderHub.addCardReaderAttachListener(this)

    // Set up the initial state of the activity screen. Note that the transaction
    // list loading is handled later down below, we just prepare the initial state
    // and decide if we need to show the search bar on load or not.
    updateSearchBarVisibility()

    // The offline prompt is shown only if the applet opens without a connection; losing the
    // connection later keeps the cached transactions browsable.
    Rx2Views.disposeOnDetach(view) {
      // take(1) handles only the state at load time, so the offline panel appears only if the
      // screen opens without a connection.
      connectivityMonitor.internetState().take(1)
        .subscribe {
          // The hint and the enabled state of the search bar are set before the offline panel is
          // shown.
          onInternetStateChange(it)
          if (it == NOT_CONNECTED) {
            view.showTopMessagePanel(res.getString(R.string.activity_applet_search_no_network_connection))
          }
        }
    }

    Rx2Views.disposeOnDetach(view) {
      // skip(1) because the first state was already handled above; later changes update only the
      // hint and the enabled state, with no panel.
      connectivityMonitor.internetState().skip(1)
        .subscribe { state -> onInternetStateChange(state) }
    }

    Rx2Views.disposeOnDetach(view) {
      // Each of the four streams below stores its latest value and then redraws both the search
      // bar and the list. updateTransactionList reads all four fields, so a change in any one can
      // switch the panel that is shown.
      transactionHistory.currentLoader()
        .subscribe { loader ->
          currentLoader = loader
          updateSearchBarAndTransactionList()
        }
    }

    Rx2Views.disposeOnDetach(view) {
      transactionHistory.loadingState()
        .subscribe { state ->
          currentLoadingState = state
          updateSearchBarAndTransactionList()
        }
    }

    Rx2Views.disposeOnDetach(view) {
      transactionHistory.cumulativeSummaries()
        .subscribe { summaries ->
          loadedTransactionsCount = summaries.size
          updateSearchBarAndTransactionList()
        }
    }

    Rx2Views.disposeOnDetach(view) {
      transactionHistory.error()
        .subscribe { error ->
          lastError = error
          updateSearchBarAndTransactionList()
        }
    }

    // Requests the first page only after all four subscriptions are in place, so the loading-state
    // change it causes reaches updateTransactionList.
    transactionHistory.loadNext()
  }

  /**
   * The identity check means that dropping a view which is no longer current does not remove the
   * listeners belonging to the current view.
   */
  override fun dropView(view: TransactionsHistoryView) {
    if (view === this.view) {
      cardReaderHub.removeCardReaderAttachListener(this)
      showFullHistoryPermission.removeOnPermissionGrantedListener(this)
    }
    super.dropView(view)
  }

  /**
   * The currentLoader subscription picks up the change, stores it and redraws.
   */
  fun selectLoader(loader: SelectedLoader) {
    transactionHistory.setCurrentLoader(loader)
  }

  /**
   * True while the contactless field is enabled for a search. It stops a second enable, and it is
   * cleared by handleSearchStopped and by onInstrumentSearch.
   */
  private var contactlessCardSearching = false
  private var loadedTransactionsCount = 0
  /**
   * Set when the location selector is tapped without permission, so that a later grant opens
   * location selection. A grant or a dismissal clears it.
   */
  private var requestingCrossLocationPermission = false
  private var currentLoader = ALL_HISTORY
  private var currentLoadingState = START
  /**
   * Holds the selected unit tokens as well as the text or card. Every searchQueryFor copies the
   * current selectedUnitTokens, so the location filter survives new searches.
   */
  private var searchQuery = EMPTY_SEARCH_QUERY
  private var lastError = NO_ERROR

  /**
   * A grant always refreshes the search bar visibility. The location screen opens only if the
   * grant came from onSelectLocationClicked.
   */
  override fun onShowFullHistoryPermissionGranted() {
    if (requestingCrossLocationPermission) {
      requestingCrossLocationPermission = false
      showLocationSelectionScreen()
    }
    updateSearchBarVisibility()
  }

  override fun onShowFullHistoryPermissionDismissed() {
    requestingCrossLocationPermission = false
  }

  /**
   * Starts from the current action bar config and changes only padding, title, buttons and the
   * custom view.
   */
  private fun updateActionBar() {
    val actionBarView = view.actionBar
    val config = view.actionBar.config
    val newConfigBuilder = config.buildUpon()

    newConfigBuilder.setUpButtonTextRightPadded(true)

    val showBulkSettleButton = bulkSettleButtonPresenter.shouldShowButton()
    if (features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN) &&
        crossLocationTransactionsAllowed
    ) {
      // The location selector appears only for merchants with more than one unit. With exactly 1
      // unit, the title and buttons are left unchanged.
      if (settings.merchantUnits.size > 1) {
        newConfigBuilder.setTitle(settings.merchantLocationSettings.subunitName ?: "")
        // When the bulk settle button takes the custom view, the selector moves to the up button
        // with a burger glyph. Otherwise it uses the secondary button.
        if (showBulkSettleButton) {
          newConfigBuilder.showUpButton { onSelectLocationClicked() }
          newConfigBuilder.updateUpButtonGlyph(GlyphTypeface.Glyph.BURGER_SETTINGS)
          newConfigBuilder.setContentDescription(res.getString(R.string.select_location_hint))

        } else {
          newConfigBuilder.showSecondaryButton { onSelectLocationClicked() }
          newConfigBuilder.setSecondaryButtonGlyphNoText(
              GlyphTypeface.Glyph.BURGER_SETTINGS,
              res.getString(R.string.select_location_hint)
          )
          // Right padding on the up-button text is turned off whenever a secondary button or a
          // custom view sits beside it.
          newConfigBuilder.setUpButtonTextRightPadded(false)
        }
      }
    }

    if (showBulkSettleButton) {
      newConfigBuilder.showCustomView { bulkSettleButtonPresenter.onBulkSettleClicked() }
      newConfigBuilder.setCustomView(
          { context -> BulkSettleButton(context) },
          bulkSettleButtonPresenter.getTooltip()
      )

      newConfigBuilder.setUpButtonTextRightPadded(false)
    }

    // The new config replaces the old one in a single call.
    actionBarView.setConfig(newConfigBuilder.build())
  }

  /**
   * The search bar text is updated first, then the list panel.
   */
  private fun updateSearchBarAndTransactionList() {
    updateSearchConfiguration()
    updateTransactionList()
  }

  /**
   * Called for every location selection change. It logs the unit count, drops a selected
   * transaction that falls outside the chosen units, rewrites the unit filter, picks the loader
   * and reloads from the first page.
   */
  private fun updateLocations(locations: List<MerchantUnit>) {
    analytics.logEvent(TransactionHistoryUnitsSelectedEvent(locations.size))
    maybeClearSelectedTransaction(locations)
    // For a cross-location selection, units with null tokens are dropped by mapNotNull. The
    // search-results loader is used even with no text, because that loader carries the unit
    // filter.
    if (LocationSelection.isCrossLocationSelection(locations, unitToken)) {
      val searchQueryWithUnits = searchQuery.configuration.copy(
          selectedUnitTokens = locations.mapNotNull { it.token }
      )
      searchQuery = SearchQuery(searchQueryWithUnits)
      transactionHistory.setCurrentLoader(SEARCH_RESULTS)
      transactionHistory.configureSearchResultsLoader(searchQuery.configuration)
    } else {
      // Otherwise the unit filter is cleared. If no other criteria remain, the query equals
      // EMPTY_SEARCH_QUERY (data-class equality compares both configuration and card) and the
      // all-history loader returns.
      val searchQueryWithoutUnits = searchQuery.configuration.copy(
          selectedUnitTokens = listOf()
      )
      searchQuery = SearchQuery(searchQueryWithoutUnits)

      if (searchQuery == EMPTY_SEARCH_QUERY) {
        transactionHistory.setCurrentLoader(ALL_HISTORY)
      } else {
        transactionHistory.setCurrentLoader(SEARCH_RESULTS)
        transactionHistory.configureSearchResultsLoader(searchQuery.configuration)
      }
    }

    // view may be null here because this runs from a subscription that lives as long as the scope.
    view?.setTitle(
        LocationSelection.getLocationTitle(locations, settings.merchantUnits.size, res)
    )

    // restart followed by loadNext refetches the list from the beginning with the new filter.
    transactionHistory.restart()
    transactionHistory.loadNext()
  }

  /**
   * Clears the selection only when the selected summary's unit token matches none of the chosen
   * units. An unset selection, or a missing summary or token, leaves it alone.
   */
  private fun maybeClearSelectedTransaction(locations: List<MerchantUnit>) {
    if (!selectedTransaction.isSet) {
      return
    }
    val token = selectedTransaction.backingSummary?.unitToken ?: return
    if (locations.all { it.token != token }) {
      selectedTransaction.clear()
    }
  }

  /**
   * The bar shows the query only when it is set and the search-results loader is active; any other
   * combination empties it.
   */
  private fun updateSearchConfiguration() {
    view?.let { view ->
      if (isSet(searchQuery) && currentLoader == SEARCH_RESULTS) {
        view.setSearchBarText(displayString(searchQuery))
        // Card or instrument queries also switch the view into its card-search display.
        if (hasCardQuery(searchQuery)) {
          view.handleSearchByCard()
        }
      } else {
        view.setSearchBarText("")
      }
    }
  }

  /**
   * Without full-history permission the action is ignored. With permission but no view attached,
   * it throws.
   */
  fun onSearchAction(searchText: String) {
    if (!showFullHistoryPermission.isPermissionGranted) return

    (view
      ?: throw IllegalArgumentException(
          "TransactionsHistoryView is not visible; onSearchAction should never be called!"
      )).hideSoftKeyboard()
    // Text that Card.createFromPAN accepts as a card number starts a card search. Any other text,
    // including empty text, starts a text search.
    val card = Card.createFromPAN(Pan.fromUnmaskedDigits(searchText))
    if (card == null) {
      textSearchRequested(searchText)
    } else {
      cardSearchRequested(card)
    }
  }

  private fun cardSearchRequested(card: Card) {
    searchQuery = searchQueryFor(card)
    doSearch()
  }

  private fun cardSearchRequested(instrumentSearch: InstrumentSearch) {
    searchQuery = searchQueryFor(instrumentSearch)
    doSearch()
  }

  /**
   * searchQuery is replaced even when the query is empty, but then isSet is false and doSearch
   * does nothing, so the search prompts are shown instead. Only non-empty queries are logged.
   */
  private fun textSearchRequested(query: String) {
    searchQuery = searchQueryFor(query)
    doSearch()
    if (Strings.isEmpty(query)) {
      updateSearchPrompts()
    } else {
      analytics.logEvent(
          TransactionsHistorySearchEvent(query)
      )
    }
  }

  /**
   * Runs only when the query is set. Card queries count as set because searchQueryFor always fills
   * in searchInstrument.
   */
  private fun doSearch() {
    if (isSet(searchQuery)) {
      analytics.logAction(ACTIVITY_SEARCH)
      transactionHistory.setCurrentLoader(SEARCH_RESULTS)
      transactionHistory.configureSearchResultsLoader(searchQuery.configuration)
      transactionHistory.loadNext()
    }
  }

  /**
   * If a contactless search is already running, only the prompts are refreshed. A card left
   * inserted in a contactless reader blocks enabling the field and shows a toast instead.
   */
  fun onSearchBarTapped() {
    if (contactlessCardSearching) {
      updateSearchPrompts()
      return
    }
    if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
      hudToaster.toastShortHud(HudToasts.MUST_REMOVE_CARD)
    } else {
      contactlessCardSearching = true
      activitySearchPaymentStarter.enableContactlessField()
    }
    updateSearchPrompts()
  }

  /**
   * Ending focus stops any contactless search and redraws the list.
   */
  fun onSearchBarLostFocus() {
    handleSearchStopped()
    updateTransactionList()
  }

  private fun updateSearchBarVisibility() {
    view?.setSearchBarVisible(showFullHistoryPermission.isPermissionGranted)
  }

  /**
   * R6 and R12 readers count only when their feature flag is on. For example, a tap-capable R12
   * with USE_R12 disabled does not make anyAreadersHaveTapSupport true.
   */
  private fun updateSearchPrompts() {
    var anyReadersHaveTapSupport = false
    for (cardReader in cardReaderHub.cardReaders) {
      if (cardReader.cardReaderInfo.readerType == R6 && !features.isEnabled(USE_R6)) {
        continue
      }
      if (cardReader.cardReaderInfo.readerType == R12 && !features.isEnabled(USE_R12)) {
        continue
      }
      if (cardReader.cardReaderInfo.supportsTaps()) {
        anyReadersHaveTapSupport = true
      }
    }
    showSearchPrompts(
        settings.paymentSettings.eligibleForSquareCardProcessing(),
        anyReadersHaveTapSupport,
        contactlessCardSearching
    )
  }

  /**
   * Chooses one of three panels: no card processing; card processing with the X2 screen ready or a
   * tap reader connected, which passes the tap-enabled flag; or the plain card-reader message.
   */
  private fun showSearchPrompts(
    cardsEnabled: Boolean,
    tapHardwareConnected: Boolean,
    tapHardwareEnabled: Boolean
  ) {
    view?.let { view ->
      if (!cardsEnabled) {
        view.showTopMessagePanel(res.getString(R.string.activity_applet_search_without_card_reader))
      } else if (x2ScreenRunner.isBranReady || tapHardwareConnected) {
        view.showTopMessagePanel(
            res.getString(R.string.activity_applet_search_with_card_reader),
            tapHardwareEnabled
        )
      } else {
        view.showTopMessagePanel(res.getString(R.string.activity_applet_search_with_card_reader))
      }
    }
  }

  /**
   * A contactless read is in progress, so the prompts are redrawn with the tap flag set.
   */
  override fun onSearching() {
    contactlessCardSearching = true
    updateSearchPrompts()
  }

  /**
   * The read has finished: the searching flag is cleared before the instrument search runs.
   */
  override fun onInstrumentSearch(instrumentSearch: InstrumentSearch) {
    contactlessCardSearching = false
    cardSearchRequested(instrumentSearch)
  }

  override fun onCardReaderAdded(cardReader: CardReader) {
    updateTransactionList()
  }

  override fun onCardReaderRemoved(
    cardReader: CardReader
  ) {
    updateTransactionList()
  }

  /**
   * Kept internal so onEnterScope can pass it as a method reference for successful swipes.
   */
  internal fun onCardSwipe(swipeEvent: SwipeEvents.SuccessfulSwipe) {
    handleCardSwipe(swipeEvent.card)
  }

  /**
   * Swipes are ignored without permission. Invalid cards, or a swipe while IssueRefundScreen is on
   * top of the view's Flow history, start no search.
   */
  private fun handleCardSwipe(card: Card) {
    if (!showFullHistoryPermission.isPermissionGranted) {
      return
    }

    if (card.isValid &&
        // Don't start a search while the refund screen is on top.
        Flow.get(view).history.top<Any>() !is IssueRefundScreen
    ) {
      cardSearchRequested(card)
    }
  }

  /**
   * Offline, the bar gets the offline hint and is disabled; online, it gets the normal hint and is
   * enabled.
   */
  private fun onInternetStateChange(state: InternetState) {
    view?.let { view ->
      val connected = state === CONNECTED
      val hintRes = if (connected)
        R.string.search_transactions_history_hint
      else
        R.string.search_transactions_history_hint_offline
      view.setSearchBarHint(hintRes)
      view.setSearchBarEnabled(connected)
    }
  }

  /**
   * Works like onSearchBarTapped, but does nothing while a search is already running and never
   * refreshes the prompts.
   */
  fun onEnableTapClicked() {
    if (contactlessCardSearching) {
      return
    }
    if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
      hudToaster.toastShortHud(HudToasts.MUST_REMOVE_CARD)
    } else {
      contactlessCardSearching = true
      activitySearchPaymentStarter.enableContactlessField()
    }
  }

  /**
   * An inserted card means a read is under way, so the keyboard is hidden and the loading state is
   * shown.
   */
  override fun onCardInserted() {
    view?.hideSoftKeyboard()
    showLoading()
  }

  override fun onCardMustBeReInserted() {
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_MUST_REINSERT_CARD)
    updateTransactionList()
  }

  override fun onCardRemoved() {
    updateTransactionList()
  }

  override fun onCardRemovedDuringPayment() {
    hudToaster.toastShortHud(HudToasts.TRY_INSERTING_AGAIN)
    updateTransactionList()
  }

  /**
   * Stops the contactless search, then toasts the glyph, title and message mapped from the
   * reader's standard message.
   */
  override fun onPaymentTerminated(standardMessage: CrPaymentStandardMessage) {
    val messageResources = StandardMessageResources.forMessage(standardMessage)
    handleSearchStopped()
    hudToaster.toastShortHud(
        messageResources.glyph, messageResources.getTitle(res), messageResources.getMessage(res)
    )
  }

  /**
   * A swipe that ends a contactless payment follows the same permission and validity checks as any
   * other swipe.
   */
  override fun onPaymentTerminatedDueToSwipe(card: Card) {
    handleCardSwipe(card)
  }

  override fun onCardError() {
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_REQUEST_SWIPE)
    updateTransactionList()
  }

  /**
   * A field timeout only stops the search and refreshes the prompts, with no toast.
   */
  override fun onFieldTimeout() {
    handleSearchStopped()
  }

  /**
   * Each NFC handler below first stops the contactless field, then toasts its own hint.
   */
  override fun handleActionRequired() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE)
  }

  override fun handleOnRequestTapCard() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_REQUEST_TAP)
  }

  override fun handleCardTapAgain() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN)
  }

  override fun handleCardTapOneMoreTime() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_CARD_TAP_ONE_MORE_TIME)
  }

  override fun handleTryAnotherCard() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE)
  }

  override fun handleLimitExceededTryAnotherCard() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE)
  }

  override fun handleLimitExceededInsertCard() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE)
  }

  override fun handleCardDeclined() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE)
  }

  override fun handleCollisionDetected() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_COLLISION)
  }

  override fun handleInterfaceUnavailable() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE)
  }

  override fun handleUnlockDevice() {
    handleSearchStopped()
    hudToaster.toastShortHud(HudToasts.ACTIVITY_SEARCH_NFC_UNLOCK_PAYMENT_DEVICE)
  }

  /**
   * Clears the flag before refreshing the prompts, so they are redrawn without the tap-enabled
   * state.
   */
  private fun handleSearchStopped() {
    contactlessCardSearching = false
    activitySearchPaymentStarter.disableContactlessField()
    updateSearchPrompts()
  }

  // These are the default states of the transaction list we may move through depending on how
  // the background data loading process is going in `TransactionHistory`.

  private fun showLoading() {
    view?.showLoading()
  }

  private fun handleNoSearchResults() {
    showNoSearchResults()
  }

  private fun showNoSearchResults() {
    view?.showTopMessagePanel(
        res.getString(R.string.activity_applet_search_no_payments_title),
        res.getString(R.string.activity_applet_search_no_payments_message)
    )
  }

  private fun showTransactionHistory() {
    view?.showTransactionsHistory()
  }

  private fun handleNoPreviousTransactions() {
    view?.showTopMessagePanel(
        res.getString(R.string.activity_applet_no_previous_transactions_title),
        res.getString(R.string.activity_applet_no_previous_transactions_message)
    )
  }

  private fun showNoPreviousTransactions() {
    view?.showTopMessagePanel(
        res.getString(R.string.activity_applet_no_previous_transactions_title),
        res.getString(R.string.activity_applet_no_previous_transactions_message)
    )
  }

  /**
   * An empty Optional shows nothing and leaves the current panel in place.
   */
  private fun showError(lastError: Optional<FailureMessage>) {
    if (!lastError.isPresent) {
      return
    }
    val failureMessage = lastError.value
    view?.showMessageCenter(failureMessage.title, failureMessage.body)
  }

  /**
   * Reloads the list from the first page and also refreshes instant deposits.
   */
  fun onPullToRefresh() {
    transactionHistory.restart()
    transactionHistory.loadNext()
    // refresh instant deposits as well
    presenter.queryInstantDeposits()
  }

  /**
   * Chooses the panel from the stored loading state, row count, loader and query. For example,
   * LOADED with 0 rows under SEARCH_RESULTS with a set text query shows no-results; the same state
   * under ALL_HISTORY shows no-previous-transactions.
   */
  private fun updateTransactionList() {
    val hasLoadedTransactions = loadedTransactionsCount > 0
    val isLargeScreen = !device.isPhoneOrPortraitLessThan10Inches
    when (currentLoadingState) {
      START -> showTransactionHistory()
      LOADING_INITIAL_REQUEST -> showLoading()
      LOADING_NEXT_REQUEST -> showTransactionHistory()
      LOADED -> {
        if (hasLoadedTransactions) {
          showTransactionHistory()
        } else if (isSet(searchQuery) && currentLoader == SEARCH_RESULTS) {
          handleNoSearchResults()
        } else {
          handleNoPreviousTransactions()
        }
        // Called on every LOADED redraw, whether or not any rows exist.
        x2ScreenRunner.activitySearchCardRead()
      }
      ERROR -> {
        // On error, a list that already has rows, or a large screen, keeps the history visible for
        // the all-history loader and shows the error for other loaders. A small screen with 0 rows
        // always shows the error.
        if (hasLoadedTransactions || isLargeScreen) {
          if (currentLoader != ALL_HISTORY) {
            showError(lastError)
          } else {
            showTransactionHistory()
          }
        } else {
          showError(lastError)
        }
      }
    }
  }

  /**
   * Precedence: non-blank text first; then an empty string when there is neither card nor
   * instrument; then the generic card string for an instrument alone; and last the card's digits
   * or its brand phrase.
   */
  private fun displayString(query: SearchQuery): String {
    if (hasTextData(query)) {
      // Never null here, because hasTextData has already confirmed the string is non-blank.
      return requireNotNull(query.configuration.queryString)
    }

    if (hasNoCardData(query) && hasNoSearchInstrumentData(query)) {
      return ""
    }

    if (hasNoCardData(query) && hasSearchInstrumentData(query)) {
      return res.getString(R.string.card)
    }

    // Only a query with a Card gets this far.
    val card = query.card
    requireNotNull(card)

    // Logged on every redraw of a card query's bar text, not once per search.
    analytics.logEvent(ActionEvent.forLegacy("History search"))
    val digits = card.unmaskedDigits

    // With no unmasked digits, the buyer phrase for the card's brand is shown instead.
    return if (digits.isNullOrBlank()) {
      val map = CardBrandResources.forBrand(card.brand)
      res.getString(map.buyerCardPhrase)
    } else
      res.phrase(R.string.card_info)
          .put("unmasked_digits", digits)
          .format()
          .toString()
  }

  private fun hasCardQuery(query: SearchQuery) = hasCardData(query) || hasSearchInstrumentData(query)

  private fun hasCardData(query: SearchQuery) = query.card != null

  private fun hasNoCardData(query: SearchQuery): Boolean {
    return !hasCardData(query)
  }

  private fun hasSearchInstrumentData(query: SearchQuery): Boolean {
    return query.configuration.searchInstrument != null
  }

  private fun hasNoSearchInstrumentData(query: SearchQuery): Boolean {
    return !hasSearchInstrumentData(query)
  }

  private fun hasTextData(query: SearchQuery): Boolean {
    val queryString = query.configuration.queryString
    return !queryString.isNullOrBlank()
  }

  /**
   * The card field is ignored here; every card query built below also sets searchInstrument, so it
   * still counts as set.
   */
  private fun isSet(query: SearchQuery) = hasSearchInstrumentData(query) || hasTextData(query)

  /**
   * A contactless read produces no Card, so displayString shows only the generic card string for
   * this query.
   */
  private fun searchQueryFor(instrumentSearch: InstrumentSearch): SearchQuery {
    val searchInstrument = SearchInstrument.Builder()
        .payment_instrument(instrumentSearch.payment_instrument)
        .entry_method(instrumentSearch.entry_method)
        .build()
    val configuration = Configuration(
        searchInstrument = searchInstrument,
        selectedUnitTokens = searchQuery.configuration.selectedUnitTokens
    )
    return SearchQuery(configuration)
  }

  /**
   * The Card is kept in the query so displayString can show its digits or brand.
   */
  private fun searchQueryFor(card: Card): SearchQuery {
    val searchInstrument = SearchInstrument.Builder()
        .payment_instrument(
            PaymentInstrument.Builder()
                .card_data(cardConverter.getCardData(card))
                .build()
        )
        .entry_method(entryMethod(card))
        .build()
    val configuration = Configuration(
        searchInstrument = searchInstrument,
        selectedUnitTokens = searchQuery.configuration.selectedUnitTokens
    )
    return SearchQuery(configuration, card)
  }

  private fun searchQueryFor(query: String): SearchQuery {
    val configuration = Configuration(
        queryString = query,
        selectedUnitTokens = searchQuery.configuration.selectedUnitTokens
    )
    return SearchQuery(configuration)
  }

  /**
   * Manual cards are searched as KEYED entries; all other cards as SWIPED.
   */
  private fun entryMethod(card: Card) = if (card.isManual) {
    CardTender.Card.EntryMethod.KEYED
  } else {
    CardTender.Card.EntryMethod.SWIPED
  }

  fun onBackPressed() {
    flow.goBack()
  }

  /**
   * configuration drives the loader; card is used only for the search bar display and for equality
   * checks.
   */
  data class SearchQuery(
    val configuration: Configuration,
    val card: Card? = null
  )

  fun onSupportCenterClicked() {
    browserLauncher.launchBrowser(settings.supportSettings.helpCenterUrl)
  }

  /**
   * Without permission, the request flag is set so that onShowFullHistoryPermissionGranted opens
   * the selector after the grant.
   */
  internal fun onSelectLocationClicked() {
    analytics.logEvent(TransactionHistoryTapUnitSelectorEvent)
    if (!showFullHistoryPermission.isPermissionGranted) {
      requestingCrossLocationPermission = true
      showFullHistoryPermission.requestPermission()
    } else {
      showLocationSelectionScreen()
    }
  }

  /**
   * Preselects the units in the current filter, or only this user's unit when the filter is empty.
   * For example, an empty token list becomes setOf(unitToken).
   */
  private fun showLocationSelectionScreen() {
    val unitTokensToSelect = searchQuery.configuration.selectedUnitTokens
        .toSet()
        .ifEmpty {
          null
        } ?: setOf(unitToken)
    flow.set(
        UnitSelectionBootstrapScreen(ActivityAppletScope.INSTANCE, settings.merchantUnits, unitTokensToSelect, unitToken)
    )
  }
}
