/*
 * Shows the customer search box above the contact list, with a progress indicator and error text,
 * all driven by ChooseCardOnFileCustomerScreenV2.Presenter. Injection happens in the constructor,
 * and the presenter takes the view once inflation has found the children. Typing and taps reach
 * the presenter only while the view is attached.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

/** A customer search over the list of customers it finds, for a card on file. */
public class ChooseCardOnFileCustomerViewV2 extends LinearLayout {
  @Inject ChooseCardOnFileCustomerScreenV2.Presenter presenter;

  private MarinActionBar actionBar;
  private CustomerLookupView lookup;
  private ContactListViewV2 contactList;
  private View progress;
  private TextView error;

  public ChooseCardOnFileCustomerViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injects before inflation ends, because onFinishInflate calls presenter.takeView.
    Components.component(context, ChooseCardOnFileCustomerScreenV2.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    lookup = findViewById(R.id.choose_card_on_file_customer_lookup);
    contactList = findViewById(R.id.choose_card_on_file_customer_list);
    progress = findViewById(R.id.choose_card_on_file_customer_progress);
    error = findViewById(R.id.choose_card_on_file_customer_error);
    // Comes last because the presenter's onLoad calls setActionBarConfig and initContactList,
    // which need the fields found above.
    presenter.takeView(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Forwards search terms and contact taps to the presenter, with each subscription tied to this
    // view's detachment.
    Rx2Views.disposeOnDetach(this,
        () -> lookup.searchTerm().subscribe(presenter::onSearchTermChanged));
    Rx2Views.disposeOnDetach(this,
        () -> contactList.onContactClicked().subscribe(presenter::onContactClicked));
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void initContactList(RolodexContactLoader loader, RolodexGroupLoader groupLoader) {
    contactList.init(loader, groupLoader, 0, false);
  }

  /**
   * Showing progress also hides any earlier error, so a retry clears the old message.
   */
  void showProgress(boolean show) {
    progress.setVisibility(show ? VISIBLE : GONE);
    if (show) error.setVisibility(GONE);
  }

  /**
   * Leaves the progress indicator as it is; the presenter hides it first.
   */
  void showError(CharSequence text) {
    error.setText(text);
    error.setVisibility(VISIBLE);
  }
}
