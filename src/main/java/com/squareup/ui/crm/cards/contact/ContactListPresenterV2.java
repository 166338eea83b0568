/*
 * Keeps a paged contact list and its multi-select state for an embedding view. init subscribes to
 * the loader's results, records each contact by token, shows or hides the bottom row, and sets a
 * one-shot near-end trigger that asks the loader for the next page of 50. Selection is stored as a
 * checkedByDefault flag plus a set of tokens whose state is the opposite of that flag, so "all
 * except these" and "only these" share one form. Each selection change is sent on
 * onCheckedChanged, which rebinds rows and recomputes counts. Both parts of the selection are
 * saved to the Mortar bundle and restored from it under a key built from the scope name.
 */
package com.squareup.ui.crm.cards.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.ContactSetType;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.rows.ContactListBottomRow;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/*
 * Encapsulates stuff related to contact list model. To be embedded by presenters that work with
 * contact lists.
 */
@Deprecated
class ContactListPresenterV2 extends ViewPresenter<ContactListViewV2> {
  static final int NEAR_END_OF_LIST = 50;
  /**
   * Number of contacts asked for each time the list nears its end.
   */
  private static final int DEFAULT_PAGE_SIZE = 50;

  // Keeps track of the items we've loaded to so far.
  // Note that this is not all items from the server --
  // only the portion that's been loaded to so far.
  private List<List<Contact>> contacts = Collections.emptyList();

  // Keeps track of the contact count from the server so far
  private int contactCount;

  // loaded contacts
  private Map<String, Contact> loadedContactMap = new LinkedHashMap<>();

  // Lazy view loading relies on page 2 being loaded when we pass this point.
  private final PublishRelay<Observable<Unit>> onNearEndOfLists = PublishRelay.create();

  private final Res res;
  private final PhoneNumberHelper phoneHelper;
  private final Locale locale;
  private final ThreadEnforcer threadEnforcer;
  private boolean showGreyHeaderRows = false;
  private final PublishRelay<Unit> onCheckedChanged = PublishRelay.create();
  private boolean checkedByDefault = false;
  /**
   * Stays at a constant 0 unless init is given a group loader. In that case it is replaced with a
   * computed stream.
   */
  private Observable<Integer> selectedContactCount = Observable.just(0);
  /**
   * Tokens whose checked state is the opposite of checkedByDefault. With checkedByDefault=true
   * these are excluded contacts; with false they are included contacts.
   */
  private final Set<String> xoredContactTokens = new LinkedHashSet<>();
  private boolean inMultiSelectMode;
  private String groupToken;
  private final DirectoryPermissionChecker permissionChecker;
  private String bundleKey;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  @Inject ContactListPresenterV2(
      Res res,
      Locale locale,
      PhoneNumberHelper phoneHelper,
      @Main ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this.res = res;
    this.locale = locale;
    this.phoneHelper = phoneHelper;
    this.threadEnforcer = threadEnforcer;
    this.permissionChecker = permissionChecker;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Adding the scope name keeps the saved state of presenters of this class in different scopes
    // apart.
    bundleKey = scope.getName() + "/" + getClass().getName();
  }

  @Override protected String getMortarBundleKey() {
    return bundleKey;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    if (savedInstanceState == null) {
      return;
    }
    // Nothing is restored on a fresh load. After restoring, onCheckedChanged fires so bound rows
    // and counts pick up the restored selection.
    checkedByDefault = savedInstanceState.getBoolean("checkedByDefault");
    xoredContactTokens.addAll(savedInstanceState.getStringArrayList("xoredContactTokens"));
    onCheckedChanged.accept(Unit.INSTANCE);
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putBoolean("checkedByDefault", checkedByDefault);
    outState.putStringArrayList(
        "xoredContactTokens", new ArrayList<>(xoredContactTokens));
  }

  void init(
      ContactListViewV2 view,
      RolodexContactLoader loader,
      RolodexGroupLoader groupLoader,
      int initialScrollPosition,
      boolean inMultiSelectMode) {

    // The sort type is set before any results subscription.
    loader.setSortType(ListContactsSortType.DISPLAY_NAME_ASCENDING);

    this.inMultiSelectMode = inMultiSelectMode;

    // Lazy-loading is implemented here -- when we go close enough to the end of the last item,
    // we tell the loader to load more items.
    Rx2Views.disposeOnDetach(view, () ->
        Observable.switchOnNext(onNearEndOfLists)
            .subscribe(ignored -> {
              threadEnforcer.confine();
              loader.loadMore(DEFAULT_PAGE_SIZE);
            }));

    // AtomicReference serves as a mutable holder the lambda can change. The initial position is
    // used on the first results and then cleared to null. After that, only first-page results
    // scroll to the top.
    AtomicReference<Integer> initialPosition = new AtomicReference<>(initialScrollPosition);
    Rx2Views.disposeOnDetach(view, () ->
        loader.results().subscribe(loaderResults -> {
          threadEnforcer.confine();

          // getItems gives the loaded sections, a list of lists of contacts. getItemCount gives
          // the count reported so far.
          contacts = loaderResults.getItems();
          contactCount = loaderResults.getItemCount();
          for (List<Contact> l : contacts) {
            for (Contact c : l) {
              loadedContactMap.put(c.contact_token, c);
            }
          }

          boolean displayed = loaderResults.getHasMore()
              ? view.showBottomRow(v -> bindBottomRow((ContactListBottomRow) v, loader))
              : view.hideBottomRow();
          if (!displayed) {
            // if we get here, then we've either told the view to hide/show the bottom row
            // or we haven't. Simulate the callback to `notifyDataSetChanged` to let the view know
            // we should force another update.
            view.notifyDataSetChanged();
          }

          Integer position = initialPosition.get();
          if (position != null) {
            view.scrollToPosition(position);
            initialPosition.set(null);
          } else if (loaderResults.isFirstPage()) {
            view.scrollToTop();
          }

          // Use a PublishRelay to tell the loader listener to execute only once after we are near
          // end of list.
          if (loaderResults.getHasMore()) {
            onNearEndOfLists.accept(view.onNearEndOfList().take(1));
          }
        })
    );

    if (groupLoader != null) {
      CompositeDisposable loaderDisposables = new CompositeDisposable();
      Rx2Views.disposeOnDetach(view, () -> loaderDisposables);
      // Example: when checkedByDefault is true with 120 contacts found and 5 tokens toggled, the
      // count is 115. When it is false with 3 toggled tokens, the count is 3. autoConnect(1)
      // connects on the first subscriber and adds the connection to loaderDisposables, which are
      // disposed when the view detaches.
      selectedContactCount = checkedByDefault()
          .startWith(false) // Initially unchecked means 0 selected.
          .switchMap(checkedByDefault -> {
            if (checkedByDefault) {
              return Observable.combineLatest(
                  RolodexContactLoaderHelper.getTotalCountFound(
                      loader,
                      groupLoader,
                      groupToken,
                      (disposable) -> loaderDisposables.add(disposable)),
                  xoredContactCount(),
                  (totalContactCount, xoredContactCount) ->
                      totalContactCount - xoredContactCount);
            }
            // else
            return xoredContactCount();
          })
          .distinctUntilChanged()
          // Replay the most recent result to avoid double-loading the count.
          .replay(1)
          .autoConnect(1, disposable -> loaderDisposables.add(disposable));
    }
  }

  /**
   * Walks the sections, subtracting each section's size. For example, with section sizes 3 and 4,
   * position 5 becomes index 2 of the second section. A position at or past the total throws
   * IndexOutOfBoundsException.
   */
  Contact getContact(int position) {
    for (List<Contact> section : contacts) {
      if (position < section.size()) {
        return section.get(position);
      }
      position -= section.size();
    }
    throw new IndexOutOfBoundsException();
  }

  int getContactCount() {
    return contactCount;
  }

  long getHeaderId(int position) {
    // Uses the code point of the first character of the header label, so contacts with the same
    // label share a header. For example, "A" gives 65.
    return getHeaderValue(getContact(position)).codePointAt(0);
  }

  void bindHeader(View convertView, int position) {
    Contact contact = getContact(position);

    if (!showGreyHeaderRows) {
      // Passing resource 0 clears the row background unless grey header rows are turned on.
      convertView.setBackgroundResource(0);
    }

    TextView headerText = convertView.findViewById(R.id.crm_list_header_row_text);
    headerText.setText(getHeaderValue(contact));
  }

  void bindContact(CustomerUnitRow view, int position) {
    Contact contact = getContact(position);
    // startWith binds the row at once. Each later check change binds it again with the current
    // isChecked value. The subscription ends when the row detaches.
    Rx2Views.disposeOnDetach(view, () ->
        onCheckedChanged.startWith(Unit.INSTANCE) // Rebind when the check box state changes
            .subscribe(ignored -> view.setViewData(
                CustomerUnitRow.getViewDataFromContact(
                    contact,
                    position,
                    res,
                    phoneHelper,
                    locale,
                    merchantCountryCodeProvider.getCountryCode(),
                    inMultiSelectMode,
                    isChecked(contact.contact_token),
                    permissionChecker.isExperimentalPermissionGranted(
                        Permission.CUSTOMER_CONTACT_INFO_READ)))));
  }

  /**
   * INCLUDED_CONTACTS sets checkedByDefault to false and loads the included tokens. Any other type
   * sets it to true and loads the excluded tokens. onCheckedChanged then rebinds rows and updates
   * counts.
   */
  void setMultiSelect(boolean inMultiSelectMode, ContactSet contactSet) {
    this.inMultiSelectMode = inMultiSelectMode;
    checkedByDefault =
        contactSet.type != ContactSetType.INCLUDED_CONTACTS;
    xoredContactTokens.clear();
    xoredContactTokens.addAll(
        contactSet.type == ContactSetType.INCLUDED_CONTACTS
            ? contactSet.contact_tokens_included : contactSet.contact_tokens_excluded);
    groupToken = contactSet.group_token;
    onCheckedChanged.accept(Unit.INSTANCE);
  }

  Observable<Integer> selectedContactCount() {
    return selectedContactCount;
  }

  Observable<Integer> xoredContactCount() {
    // startWith gives the current size to each new subscriber. distinctUntilChanged drops changes
    // that leave the size the same.
    return onCheckedChanged.startWith(Unit.INSTANCE)
        .map(unit -> xoredContactTokens.size())
        .distinctUntilChanged();
  }

  Observable<Boolean> checkedByDefault() {
    // Gives the current flag to each new subscriber, then emits again only when a change signal
    // actually flips it.
    return onCheckedChanged.startWith(Unit.INSTANCE)
        .map(unit -> checkedByDefault)
        .distinctUntilChanged();
  }

  /**
   * @return Observable containing the current contents of the set, and a map
   *     of loaded contacts. Note that the right side will not contain all contacts,
   *     only those that have been loaded already.
   */
  public Observable<Pair<ContactSet, Map<String, Contact>>> getMultiSelectedContactSet() {
    // Builds a new ContactSet from the current fields for each new count. The right side is the
    // live map and not a copy, so it shows later loads as well.
    return selectedContactCount
        .map(contactCount -> new Pair<>(
            RolodexContactHelper.buildContactSet(
                checkedByDefault,
                groupToken,
                contactCount,
                xoredContactTokens),
            loadedContactMap))
        .distinctUntilChanged(); // Dedupe.
  }

  /**
   * Adding or removing the row's token flips that row's checked state whatever the default is. The
   * signal then rebinds rows and updates counts.
   */
  void toggleChecked(int position) {
    String rowContactToken = getContact(position).contact_token;
    if (xoredContactTokens.contains(rowContactToken)) {
      xoredContactTokens.remove(rowContactToken);
    } else {
      xoredContactTokens.add(rowContactToken);
    }
    onCheckedChanged.accept(Unit.INSTANCE);
  }

  private boolean isChecked(String contactToken) {
    final boolean checkedByDefault = this.checkedByDefault;
    final boolean contactWasClicked = xoredContactTokens.contains(contactToken);
    // Example: when the default is checked and the token has been toggled, the result is false, so
    // the contact shows as unchecked.
    return checkedByDefault ^ contactWasClicked;
  }

  String getHeaderValue(Contact contact) {
    // Takes the first character of the contact's initials. If the initials are empty, it uses the
    // default header label text.
    String displayName = CustomerUnitRow.getInitials(contact, locale);
    String headerLabel;
    if (Strings.isEmpty(displayName)) {
      headerLabel = res.getString(R.string.crm_contact_default_display_header_label);
    } else {
      headerLabel = displayName.substring(0, 1);
    }
    return headerLabel;
  }

  private void bindBottomRow(ContactListBottomRow view, RolodexContactLoader loader) {
    // While the loader is not in a Failure state the row shows progress. After a failure it shows
    // its message instead.
    Rx2Views.disposeOnDetach(view, () ->
        loader.state()
            .map(state -> (state instanceof AbstractLoader.LoaderState.Failure))
            .distinctUntilChanged()
            .subscribe(didLoadingFail -> {
              view.showProgress(!didLoadingFail);
              view.showMessage(didLoadingFail);
            }));
  }

  void setShowGreyHeaderRows(boolean showGreyHeaderRows) {
    this.showGreyHeaderRows = showGreyHeaderRows;
  }
}
