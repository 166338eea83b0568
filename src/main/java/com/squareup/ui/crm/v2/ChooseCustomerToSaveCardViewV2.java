/*
 * A LinearLayout that holds an action bar, a customer lookup box and a contact list, and hands its
 * presenter the typed terms, the search clicks and the contact clicks. The constructor injects the
 * presenter from the screen's component, which it finds through the context. onFinishInflate binds
 * the three child views by id, and the view registers with the presenter only while it is attached
 * to a window. The package-private setters and observables are called by
 * ChooseCustomerToSaveScreenV2.Presenter from its onLoad, so the children must already be bound by
 * then.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import io.reactivex.Observable;
import javax.inject.Inject;
import kotlin.Unit;

/** The search box and the matching customers of {@link ChooseCustomerToSaveScreenV2}. */
public class ChooseCustomerToSaveCardViewV2 extends LinearLayout {
  @Inject ChooseCustomerToSaveScreenV2.Presenter presenter;

  private ActionBarView actionBar;
  private CustomerLookupView lookup;
  private ContactListViewV2 contactList;

  public ChooseCustomerToSaveCardViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter is injected here, so it is set before onAttachedToWindow uses it; the context
    // must carry a ChooseCustomerToSaveScreenV2.Component.
    Components.component(context, ChooseCustomerToSaveScreenV2.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Until inflation finishes, the three child fields stay null, and every method below that uses
    // them would fail.
    actionBar = findViewById(R.id.stable_action_bar);
    lookup = findViewById(R.id.crm_customer_lookup);
    contactList = findViewById(R.id.crm_contact_list);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // With a Mortar ViewPresenter, takeView leads to the presenter's onLoad, which calls the
    // setters below on the already-bound children.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, so the presenter stops holding this
    // view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setSearchTerm(String term) {
    lookup.setSearchTerm(term);
  }

  void initContactList(RolodexContactLoader loader) {
    // Hands the loader to the list with null, 0 and false for the list's other parameters.
    contactList.init(loader, null, 0, false);
  }

  /**
   * Each of the three observables comes straight from a child view, with nothing added here.
   */
  Observable<String> searchTerm() {
    return lookup.searchTerm();
  }

  Observable<Unit> onSearchClicked() {
    return lookup.onSearchClicked();
  }

  Observable<Contact> onContactClicked() {
    return contactList.onContactClicked();
  }
}
