/*
 * Runs a searchable customer picker: it chooses which contact loader feeds the list, turns each
 * batch of loaded contacts into list rows, asks for more pages as the user scrolls, and reports
 * the chosen, created or cancelled result through chooseCustomerFlow. In recent mode a blank
 * search term selects the recent loader and any other term selects the name-sorted loader;
 * otherwise only the name-sorted loader is used. Results and loader state are combined into rows
 * published on customerListItems. The search term and scroll position survive state saving through
 * the Bundler callbacks. onEnterScope must run before any Runner method, since it sets the
 * lateinit fields those methods read.
 */
package com.squareup.ui.crm

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.Flows
import com.squareup.container.Histories
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.RolodexContactLoaderHelper
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.dagger.SingleIn
import com.squareup.datafetch.AbstractLoader
import com.squareup.permissions.Permission
import com.squareup.phrase.Phrase
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerResultKey.CHOOSE_CUSTOMER
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.crm.rows.CustomerUnitRow
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler
import java.util.Locale
import javax.inject.Inject

/** Drives [ChooseCustomerScreen]. */
@SingleIn(ChooseCustomerScope::class)
class ChooseCustomerScopeRunner @Inject constructor(
  private val flow: Flow,
  private val res: Res,
  private val locale: Locale,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val chooseCustomerFlow: ChooseCustomerFlow,
  private val updateCustomerFlow: UpdateCustomerFlow,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val permissionChecker: DirectoryPermissionChecker,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  @ChooseCustomerScope.ChooseCustomerRolodexContactLoader private val rolodexContactLoader: RolodexContactLoader,
  @ChooseCustomerScope.ChooseCustomerRecentRolodexContactLoader private val recentRolodexContactLoader: RolodexContactLoader,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : Bundler, ChooseCustomerScreen.Runner {

  /**
   * Set in onEnterScope; reading it earlier throws, so getTitle and the other scope-backed getters
   * need the scope entered first.
   */
  private lateinit var chooseCustomerScope: ChooseCustomerScope

  /**
   * Emits the loader currently feeding the list; in recent mode it emits again each time the
   * search term changes.
   */
  private lateinit var activeRolodexContactLoader: Observable<RolodexContactLoader>

  /**
   * Starts as an empty string, so in recent mode the first list comes from the recent loader.
   */
  private var searchTerm: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  /**
   * Last position reported by the view; saved in the bundle and reset to 0 whenever a first page
   * arrives.
   */
  private var scrollPosition: Int = 0

  /**
   * Publishes forced scroll positions to the view, after a restore or a first page; only current
   * subscribers see them.
   */
  private val overrideScrollPosition: PublishRelay<Int> = PublishRelay.create()
  /**
   * Each value is a one-shot page trigger; switchOnNext drops the previous trigger when a new one
   * arrives.
   */
  private val requestNewPageObservables: PublishRelay<Observable<Unit>> = PublishRelay.create()
  private val isNearEndOfList: PublishRelay<Boolean> = PublishRelay.create()
  /**
   * Shows a single loading row until the first results are turned into rows.
   */
  private val customerListItems: BehaviorRelay<List<BaseCustomerListItem>> =
    BehaviorRelay.createDefault(listOf(BaseCustomerListItem.LoadingItem()))

  override fun getMortarBundleKey(): String = javaClass.name

  override fun onLoad(savedInstanceState: Bundle?) {
    // A fresh start has nothing to restore, so the defaults stay.
    savedInstanceState ?: return

    // Pushing the restored term through the relay selects the right loader again.
    searchTerm.accept(savedInstanceState.getString(KEY_SEARCH_TERM))
    scrollPosition = savedInstanceState.getInt(KEY_SCROLL_POSITION)
    overrideScrollPosition.accept(scrollPosition)
  }

  override fun onSave(outState: Bundle) {
    outState.putString(KEY_SEARCH_TERM, searchTerm.value)
    outState.putInt(KEY_SCROLL_POSITION, scrollPosition)
  }

  override fun onEnterScope(scope: MortarScope) {
    chooseCustomerScope = RegisterTreeKey.get(scope) as ChooseCustomerScope
    recentRolodexContactLoader.retrieveGroups = chooseCustomerScope.retrieveGroups
    rolodexContactLoader.retrieveGroups = chooseCustomerScope.retrieveGroups
    scope.register(rolodexContactLoader)

    if (chooseCustomerScope.sortByRecentContacts) {
      scope.register(recentRolodexContactLoader)
      // The recent list never asks for more pages, so it shows at most this first page of 10
      // contacts.
      recentRolodexContactLoader.defaultPageSize = PRE_SEARCH_ITEM_COUNT
      recentRolodexContactLoader.sortType = ListContactsSortType.CREATED_AT_DESCENDING
      // The recent loader covers the blank search term, so the default contact loader is only
      // used for searching.
      rolodexContactLoader.isRestrictToSearchingOnly = true
    }

    x2SellerScreenRunner.enteringSaveCustomer()

    rolodexContactLoader.sortType = ListContactsSortType.DISPLAY_NAME_ASCENDING
    rolodexContactLoader.searchDelayMs = SEARCH_DEBOUNCE_TIME_MS

    // onNearEndOfListChanged should result in a new page request only when list is near end.
    Observable.switchOnNext(requestNewPageObservables).subscribeWith(scope) {
      mainThreadEnforcer.confine()
      rolodexContactLoader.loadMore(DEFAULT_PAGE_SIZE)
    }

    activeRolodexContactLoader = if (chooseCustomerScope.sortByRecentContacts) {
      // Switch between the two loaders depending on whether a search term was entered.
      searchTerm.map { chooseCustomerScope.sortByRecentContacts && it.isBlank() }
          .switchMap { recentOnly ->
            Observable.just(if (recentOnly) recentRolodexContactLoader else rolodexContactLoader)
          }
    } else {
      // No need to switch loaders; this one handles everything.
      Observable.just(rolodexContactLoader)
    }

    // switchMap drops the previous loader's stream when the active loader changes, so stale
    // results from the other loader cannot overwrite the list.
    activeRolodexContactLoader
        .switchMap { rolodexLoader ->
          Observables.combineLatest(rolodexLoader.results(), rolodexLoader.state())
        }
        .subscribeWith(scope) { (results, state) ->
          mainThreadEnforcer.confine()
          generateItems(
              results,
              displayErrorItemAtEnd = state is AbstractLoader.LoaderState.Failure<*>
          )
        }

    // Only handle events for creating a new customer initiated by this scope.
    updateCustomerFlow.results()
        .filter { it.updateCustomerResultKey == CHOOSE_CUSTOMER }
        .filter { it.type == UpdateCustomerFlow.Type.CREATE }
        .subscribeWith(scope) { result ->
          val contact = result.contact
          // A create result with no contact goes back one screen instead of sending a result.
          if (contact != null) {
            sendResult(contact, false)
          } else {
            Flows.editHistory(flow, Direction.BACKWARD)
          }
        }
  }

  override fun onExitScope() {
  }

  private fun generateItems(
    results: AbstractLoader.LoaderState.Results<RolodexContactLoader.Input, Contact>,
    displayErrorItemAtEnd: Boolean
  ) {
    // Recent results are told apart by sort type, which is set to CREATED_AT_DESCENDING only on
    // the recent loader.
    val isRecentList = results.input.sortType == ListContactsSortType.CREATED_AT_DESCENDING
    // Holds the last header letter so a header is added only when it changes; Alice, Amy, Bob
    // gives A, Alice, Amy, B, Bob.
    var header = ""
    val newList = mutableListOf<BaseCustomerListItem>()

    // Without a search term the Create Customer row goes at the top of the list.
    if (searchTerm.value.isNullOrBlank() && canCreateCustomer()) {
      newList.add(createCreateCustomerRow())
    }

    if (isRecentList) {
      // If using the recent contacts loader, no search term was entered. Show the header and
      // the contacts. The most recent contact appears at the top of the list.
      newList.add(BaseCustomerListItem.HeaderItem(res.getString(RECENT_HEADER_TEXT_ID)))
    }

    val canShowContactInfo =
      permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ)

    // Counted across all pages, so the second page of 50 starts at displayed position 51.
    var contactIndex = 0
    results.items.forEach { page ->
      page.forEach { contact ->

        // Show header letters for contacts, except when showing recent contacts.
        if (!isRecentList) {
          getHeaderValue(contact).apply {
            if (header != this) {
              newList.add(BaseCustomerListItem.HeaderItem(this))
              header = this
            }
          }
        }

        val customerUnitRowViewData = CustomerUnitRow.getViewDataFromContact(
            contact,
            contactIndex + 1, // one based for displayed position
            res,
            phoneNumberHelper,
            locale,
            merchantCountryCodeProvider.countryCode,
            false,
            false,
            canShowContactInfo,
        )
        newList.add(BaseCustomerListItem.ContactItem(customerUnitRowViewData) {
          sendResult(contact, isRecentList)
        })

        contactIndex++
      }
    }

    // The trailing row and the next-page trigger apply only to the name-sorted list; a failed load
    // shows an error row instead of a loading row.
    if (results.hasMore && !isRecentList) {
      if (displayErrorItemAtEnd) {
        newList.add(BaseCustomerListItem.ErrorItem())
      } else {
        newList.add(BaseCustomerListItem.LoadingItem())
      }

      // A new trigger is queued for every emission with more pages, replacing any trigger that has
      // not fired yet.
      requestNewPageObservables.accept(
          isNearEndOfList.distinctUntilChanged()
              .filter { it }
              .map { Unit }
              .take(1)
      )
    }

    // With a search term the create row moves to the bottom, after the matches.
    if (!searchTerm.value.isNullOrBlank() && canCreateCustomer()) {
      newList.add(createCreateCustomerRow())
    }

    customerListItems.accept(newList)

    if (results.isFirstPage) {
      // Scroll back to the top whenever the first page is loaded.
      scrollPosition = 0
      overrideScrollPosition.accept(scrollPosition)
    }
  }

  override fun getTitle(): String = res.getString(chooseCustomerScope.titleResId)
  override fun actionBarGlyphIsX(): Boolean? = chooseCustomerScope.isFirstCardScreen
  override fun getSearchTerm(): String? = searchTerm.value

  override fun setSearchTerm(value: String) {
    // Reads the term before it is replaced, so recentOnly reflects the previous value, not the new
    // one.
    val recentOnly =
      searchTerm.value.isNullOrBlank() && chooseCustomerScope.sortByRecentContacts
    // The rolodexContactLoader handles all searches; the recent contacts loader is only used
    // while the search term is blank.
    rolodexContactLoader.searchTerm = RolodexContactLoader.SearchTerm(value, !recentOnly)
    searchTerm.accept(value)
  }

  override fun getCustomerListItems(): Observable<List<BaseCustomerListItem>> = customerListItems

  override fun getScreenLoadingState(): Observable<RolodexContactLoaderHelper.VisualState> {
    // Follows whichever loader is active, so the loading state switches along with the list.
    return activeRolodexContactLoader.switchMap {
      RolodexContactLoaderHelper.visualStateOf(
          it,
          null
      )
    }
  }

  override fun onNearEndOfListChanged(nearEndOfList: Boolean) {
    isNearEndOfList.accept(nearEndOfList)
  }

  override fun setContactListScrollPosition(position: Int) {
    scrollPosition = position
  }

  /**
   * startWith gives a new subscriber the current position, since the override relay does not
   * replay.
   */
  override fun getScrollPosition(): Observable<Int> {
    return overrideScrollPosition.startWith(scrollPosition)
  }

  /**
   * A null validation type hides both create rows.
   */
  private fun canCreateCustomer() = chooseCustomerScope.createNewCustomerValidationType != null

  override fun showCreateCustomerScreen() {
    // Reached from a create row, which appears only when the validation type is non-null;
    // crmScopeType must also be non-null. The new contact is prefilled from the current search
    // term, and the final flag is true only for invoice and estimate scopes.
    updateCustomerFlow.showFirstScreen(
        chooseCustomerScope,
        CHOOSE_CUSTOMER,
        UpdateCustomerFlow.Type.CREATE,
        chooseCustomerScope.createNewCustomerValidationType!!,
        chooseCustomerScope.crmScopeType!!,
        RolodexContactHelper.newContactFromSearchTermOrGroup(
            phoneNumberHelper,
            searchTerm.value ?: "",
            null
        ),
        (chooseCustomerScope.crmScopeType == CrmScopeType.ADD_CUSTOMER_TO_INVOICE) ||
            (chooseCustomerScope.crmScopeType == CrmScopeType.ADD_CUSTOMER_TO_ESTIMATE)
    )
  }

  private fun sendResult(
    contact: Contact,
    isRecentContacts: Boolean
  ) {
    // The first history function keeps the history as it is, while the second pops every
    // ChooseCustomerScreen entry from the top.
    chooseCustomerFlow.sendResult(
        ChooseCustomerFlow.Result.ContactChosen(
            chooseCustomerScope.chooseCustomerResultKey,
            contact,
            isRecentContacts,
            { it }, // Leaves the history unchanged.
            { history ->
              Histories.popWhile(history, ChooseCustomerScreen::class.java)
            },
            chooseCustomerScope
        )
    )
  }

  override fun cancelChooseCustomer() {
    // Navigation happens before the Cancelled result is sent.
    Flows.goBackFrom(flow, ChooseCustomerScreen::class.java)
    chooseCustomerFlow.sendResult(
        ChooseCustomerFlow.Result.Cancelled(chooseCustomerScope.chooseCustomerResultKey)
    )
  }

  private fun createCreateCustomerRow(): BaseCustomerListItem.CreateCustomerItem {
    return BaseCustomerListItem.CreateCustomerItem(
        if (searchTerm.value.isNullOrBlank()) {
          res.getString(R.string.crm_create_new_customer_label)
        } else {
          Phrase.from(res.getString(R.string.crm_create_new_customer_label_format))
              .put("term", searchTerm.value)
              .format()
              .toString()
        },
        this::showCreateCustomerScreen
    )
  }

  /**
   * Uses the first character of the contact's initials; a contact with no initials falls under a
   * default header.
   */
  private fun getHeaderValue(contact: Contact): String {
    val initials = CustomerUnitRow.getInitials(contact, locale)
    return if (initials.isEmpty()) {
      res.getString(R.string.crm_contact_default_display_header_label)
    } else {
      initials.substring(0, 1)
    }
  }

  private companion object {
    val RECENT_HEADER_TEXT_ID = com.squareup.sdk.reader.api.R.string.crm_recent_header_uppercase
    /**
     * Page size for each page after the first in the name-sorted list.
     */
    const val DEFAULT_PAGE_SIZE = 50
    /**
     * Page size for the recent list, which is its only page.
     */
    const val PRE_SEARCH_ITEM_COUNT = 10
    /**
     * Delay given to the name-sorted loader between search term changes and the search.
     */
    const val SEARCH_DEBOUNCE_TIME_MS = 200L
    /**
     * Bundle key for the search term.
     */
    const val KEY_SEARCH_TERM = "searchTerm"
    /**
     * Bundle key for the scroll position.
     */
    const val KEY_SCROLL_POSITION = "scrollPosition"
  }
}
