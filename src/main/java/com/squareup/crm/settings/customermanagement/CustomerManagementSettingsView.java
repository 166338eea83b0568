/*
 * Shows the customer management settings as four toggle rows, with labels, a divider and a
 * container whose visibility can be switched, and hands every toggle change to the injected
 * presenter. The constructor injects the presenter, and onFinishInflate binds the child views,
 * attaches listeners and only then calls takeView, so the presenter never sees unbound fields. The
 * presenter drives the screen through the package-private getters and setters: it reads checked
 * state, sets checked state and shows or hides groups of rows. Detaching from the window releases
 * the view with dropView.
 */
package com.squareup.crm.settings.customermanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class CustomerManagementSettingsView extends LinearLayout implements HasNohoActionBar, HandlesBack {

  /**
   * Injected in the constructor, so it is set before onFinishInflate attaches listeners that call
   * it.
   */
  @Inject CustomerManagementSettingsScreen.Presenter presenter;

  private ToggleButtonRow inCartToggle;
  private ToggleButtonRow postTransactionToggle;
  private MessageView postTransactionLabel;

  private View saveCardDivider;
  private ToggleButtonRow saveCardToggle;
  private MessageView saveCardLabel;

  private View saveCardPostTransactionContainer;
  private ToggleButtonRow saveCardPostTransactionToggle;

  public CustomerManagementSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must run before inflation finishes, because onFinishInflate hands this view to the presenter
    // straight away.
    Components.component(context, CustomerManagementSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding has to come first: the listener lines and takeView use these fields, and without it
    // they would throw NullPointerException.
    bindViews();
    // Each listener drops the checked value and calls the presenter with no argument, so the
    // presenter reads any state it needs back through the getters below.
    inCartToggle.setOnCheckedChangeListener((button, checked) -> presenter.onInCartToggled());
    postTransactionToggle.setOnCheckedChangeListener(
        (button, checked) -> presenter.onPostTransactionToggled());
    saveCardToggle.setOnCheckedChangeListener((button, checked) -> presenter.onSaveCardToggled());
    saveCardPostTransactionToggle.setOnCheckedChangeListener(
        (button, checked) -> presenter.onSaveCardPostTransactionToggled());

    // Registered here rather than in onAttachedToWindow, so the presenter has the view as soon as
    // inflation ends; dropView in onDetachedFromWindow is the matching release.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Released before the superclass detaches, so the presenter stops using the view while it is
    // still in a consistent state.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Each getter returns the row's current checked state, not a stored copy.
   */
  boolean isInCartEnabled() {
    return inCartToggle.isChecked();
  }

  boolean isPostTransactionEnabled() {
    return postTransactionToggle.isChecked();
  }

  boolean isSaveCardEnabled() {
    return saveCardToggle.isChecked();
  }

  boolean isSaveCardPostTransactionEnabled() {
    return saveCardPostTransactionToggle.isChecked();
  }

  void setInCartEnabled(boolean enabled) {
    inCartToggle.setChecked(enabled);
  }

  void setPostTransactionEnabled(boolean enabled) {
    postTransactionToggle.setChecked(enabled);
  }

  public void setSaveCardEnabled(boolean enabled) {
    saveCardToggle.setChecked(enabled);
  }

  public void setSaveCardPostTransactionEnabled(boolean enabled) {
    saveCardPostTransactionToggle.setChecked(enabled);
  }

  /**
   * The toggle and its label are shown or hidden together; GONE also removes the space they take
   * up.
   */
  void setPostTransactionVisibility(boolean visibility) {
    Views.setVisibleOrGone(postTransactionToggle, visibility);
    Views.setVisibleOrGone(postTransactionLabel, visibility);
  }

  /**
   * Hides the divider along with the row, so no separator is left behind when the save-card option
   * is off.
   */
  void setSaveCardVisibility(boolean visibility) {
    Views.setVisibleOrGone(saveCardToggle, visibility);
    Views.setVisibleOrGone(saveCardLabel, visibility);
    Views.setVisibleOrGone(saveCardDivider, visibility);
  }

  /**
   * Only the container is switched, and the post-transaction save-card toggle is bound from inside
   * it, so that toggle is hidden along with it.
   */
  void setSaveCardPostTransactionVisibility(boolean visibility) {
    Views.setVisibleOrGone(saveCardPostTransactionContainer, visibility);
  }

  /**
   * Every id must be present in the inflated layout, because the callers dereference these fields
   * without a null check.
   */
  private void bindViews() {
    inCartToggle = Views.findById(this, R.id.crm_customer_management_in_cart_toggle);
    postTransactionToggle =
        Views.findById(this, R.id.crm_customer_management_post_transaction_toggle);
    postTransactionLabel = Views.findById(this,
        R.id.crm_customer_management_post_transaction_label);

    saveCardDivider = Views.findById(this, R.id.crm_customer_management_save_card_divider);
    saveCardToggle = Views.findById(this, R.id.crm_customer_management_save_card_toggle);
    saveCardLabel = Views.findById(this, R.id.crm_customer_management_save_card_label);

    saveCardPostTransactionContainer = Views.findById(this,
        R.id.crm_customer_management_save_card_post_transaction_container);
    saveCardPostTransactionToggle =
        Views.findById(this, R.id.crm_customer_management_post_transaction_save_card_toggle);
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }

  /**
   * Always returns true, so the back press is consumed here and the presenter decides where
   * navigation goes.
   */
  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    return true;
  }
}
