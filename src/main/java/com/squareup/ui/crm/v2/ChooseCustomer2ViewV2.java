/*
 * Presents a customer picker: a vertical layout holding a lookup field, a list of search results,
 * a list of recent customers, progress bars, a message and a create-new button. The constructor
 * injects dependencies through the screen's Dagger component. On attach the view hands itself to
 * the presenter, and on detach it takes itself back. In between, the presenter drives the view
 * through the package-private methods, which read search input and submit events from the lookup
 * and toggle or fill each section. Each customer row carries its Contact as its tag, and tapping a
 * row sends that Contact back to the presenter.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

public class ChooseCustomer2ViewV2 extends LinearLayout {

  /**
   * Receives this view in onAttachedToWindow and releases it in onDetachedFromWindow, so calls
   * from the presenter to the view are meant to fall between those two points.
   */
  @Inject ChooseCustomer2ScreenV2.Presenter presenter;
  @Inject Device device;
  @Inject PhoneNumberHelper phoneNumberHelper;
  @Inject Locale locale;
  @Inject Res res;
  @Inject DirectoryPermissionChecker permissionChecker;
  @Inject MerchantCountryCodeProvider merchantCountryCodeProvider;

  /**
   * Read once in the constructor from the platform's short animation setting and used as the
   * duration of every fade in this view.
   */
  private final int shortAnimTimeMs;

  /**
   * These view references stay null until onFinishInflate runs bindViews, so none of the
   * presenter-facing methods may run before inflation finishes.
   */
  private CustomerLookupView lookup;
  private ProgressBar searchProgressBar;
  private MessageView searchMessage;
  private LinearLayout searchContacts;
  private Button createNewButton;
  private View recentTitle;
  private LinearLayout recentContacts;
  private ProgressBar recentProgressBar;
  private ActionBarView actionBar;

  /**
   * Reads the Contact from the clicked row's tag, which newCustomerRow sets; the cast assumes
   * every row using this listener was built there. Shared by all search-result rows.
   */
  private final OnClickListener onSearchCustomerClickListener = new DebouncedOnClickListener() {
    @Override public void doClick(View view) {
      presenter.onSearchCustomerPressed(ChooseCustomer2ViewV2.this, (Contact) view.getTag());
    }
  };
  /**
   * Same as the search listener but reports to a different presenter method; newCustomerRow picks
   * between the two using its isRecentContact flag.
   */
  private final OnClickListener onRecentCustomerClickListener = new DebouncedOnClickListener() {
    @Override public void doClick(View view) {
      presenter.onRecentCustomerPressed(ChooseCustomer2ViewV2.this, (Contact) view.getTag());
    }
  };

  public ChooseCustomer2ViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come before the next line, because res is an injected field and is still null
    // until this call fills it.
    Components.component(context, ChooseCustomer2ScreenV2.Component.class).inject(this);
    shortAnimTimeMs = res.getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // Set after bindViews because createNewButton is assigned there; setting it earlier would
    // dereference null.
    createNewButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onCreateNewPressed();
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the superclass detaches it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Emits the current search term. */
  Observable<String> searchTerm() {
    return lookup.searchTerm();
  }

  /** Sets the search term on the lookup. */
  void setSearchTerm(String searchTerm) {
    lookup.setSearchTerm(searchTerm);
  }

  /** Emits when the user submits a search. */
  Observable<Unit> onSearchClicked() {
    return lookup.onSearchClicked();
  }

  /** Shows or hides the progress bar for search. */
  void showSearchProgress(boolean shown) {
    if (shown) {
      Views.fadeIn(searchProgressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(searchProgressBar, shortAnimTimeMs);
    }
  }

  /** Shows or hides the progress bar for the recent contacts. */
  void showRecentProgress(boolean shown) {
    if (shown) {
      Views.fadeIn(recentProgressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(recentProgressBar, shortAnimTimeMs);
    }
  }

  /** Shows or hides the recent contacts section with title. */
  void showRecentList(boolean shown) {
    if (shown) {
      Views.fadeIn(recentTitle, shortAnimTimeMs);
      Views.fadeIn(recentContacts, shortAnimTimeMs);
    } else {
      // Hiding is immediate while showing fades in, so a list that is dismissed disappears at
      // once.
      recentTitle.setVisibility(GONE);
      recentContacts.setVisibility(GONE);
    }
  }

  /** Loads the given recent contacts, optionally fading in the first row. */
  void setRecentContacts(List<Contact> contacts, boolean fadeInFirstRow) {
    // Clears the old rows first so repeated calls replace the list instead of appending to it.
    recentContacts.removeAllViews();
    int pos = 0;
    // Checked once per call, so every row in one batch gets the same permission value even if the
    // permission changes mid-loop.
    final boolean isExperimentalContactsPermissionGranted =
            permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ);
    for (Contact contact : contacts) {
      // Positions count from zero in list order: three contacts get positions 0, 1 and 2.
      CustomerUnitRow row = newCustomerRow(contact, pos, true, isExperimentalContactsPermissionGranted);
      recentContacts.addView(row);
      pos++;
    }
    // When this flag is true the list must hold at least one contact, since child 0 is
    // dereferenced directly.
    if (fadeInFirstRow) {
      final View firstRow = recentContacts.getChildAt(0);
      // Hidden first so the row stays out of sight until the fade brings it in; the fade helper is
      // given shortAnimTimeMs twice.
      firstRow.setVisibility(INVISIBLE);
      Views.fadeIn(firstRow, shortAnimTimeMs, shortAnimTimeMs);
    }
  }

  /** Shows or hides the search contacts. */
  void showSearchContacts(boolean shown) {
    if (shown) {
      searchContacts.setVisibility(VISIBLE);
    } else {
      searchContacts.setVisibility(GONE);
    }
  }

  /** Loads the given search contacts. */
  void setSearchContacts(List<List<Contact>> contactsList) {
    // Clears previous results so each call shows only the latest search.
    searchContacts.removeAllViews();
    // One counter spans all the inner lists without restarting: groups of 2 and 3 contacts get
    // positions 0 through 4.
    int pos = 0;
    final boolean isExperimentalContactsPermissionGranted =
            permissionChecker.isExperimentalPermissionGranted(Permission.CUSTOMER_CONTACT_INFO_READ);
    for (List<Contact> contacts : contactsList) {
      for (Contact contact : contacts) {
        CustomerUnitRow row = newCustomerRow(contact, pos, false, isExperimentalContactsPermissionGranted);
        searchContacts.addView(row);
        pos++;
      }
    }
  }

  /** Sets the text for the search results message. */
  void setSearchMessage(String message) {
    searchMessage.setText(message);
  }

  /** Shows or hides the search results message. */
  void showSearchMessage(boolean shown) {
    Views.setVisibleOrGone(searchMessage, shown);
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  /** Sets the text of the create new button, leaving visibility unaffected. */
  void showCreateNewButton(CharSequence title) {
    // Only the label changes; the button's visibility is controlled elsewhere.
    createNewButton.setText(title);
  }

  private void bindViews() {
    actionBar = Views.findById(this, R.id.stable_action_bar);
    // On phones the bar is looked up by its stable id and then given the non-stable id, so later
    // lookups by the stable id will not find it there.
    if (device.isPhone()) {
      actionBar.setId(R.id.non_stable_action_bar);
    }

    lookup = Views.findById(this, R.id.crm_customer_lookup);
    createNewButton = Views.findById(this, R.id.crm_search_create_new_button);
    searchContacts = Views.findById(this, R.id.crm_search_contacts);
    searchProgressBar = Views.findById(this, R.id.crm_search_progress_bar);
    searchMessage = Views.findById(this, R.id.crm_search_message);
    recentTitle = Views.findById(this, R.id.crm_recent_title);
    recentContacts = Views.findById(this, R.id.crm_recent_contacts);
    recentProgressBar = Views.findById(this, R.id.crm_recent_progress_bar);
  }

  /**
   * Builds one clickable row, shared by both lists. The position and permission flag are passed
   * straight into the row's view data, together with the injected formatting helpers and the
   * merchant's country code.
   */
  private CustomerUnitRow newCustomerRow(Contact contact, int position, boolean isRecentContact,
                                         boolean experimentalContactsPermissionGranted) {
    CustomerUnitRow row = new CustomerUnitRow(getContext());
    row.setViewData(CustomerUnitRow.getViewDataFromContact(contact, position, res,
        phoneNumberHelper, locale, merchantCountryCodeProvider.getCountryCode(),
        false, false, experimentalContactsPermissionGranted));
    // The tag is how the click listeners recover which Contact was tapped.
    row.setTag(contact);
    row.setOnClickListener(
        isRecentContact ? onRecentCustomerClickListener : onSearchCustomerClickListener);
    return row;
  }
}
