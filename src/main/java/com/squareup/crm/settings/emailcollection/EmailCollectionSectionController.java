/*
 * Keeps the email collection toggle state in a BehaviorRelay that both the settings screen and the
 * confirmation dialog use. The relay is seeded from the saved setting when the scope is entered,
 * and onLoad and onSave carry it across a saved bundle. Turning the toggle on only opens the
 * confirmation dialog, and the setting is written once the dialog is confirmed; turning it off
 * logs and saves straight away. The screen watches the relay through emailCollectionEnabled.
 */
package com.squareup.crm.settings.emailcollection;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ToggleEvent;
import com.squareup.crm.events.CrmToggleEvent;
import com.squareup.ui.settings.SidebarRefresher;

import io.reactivex.Observable;

import javax.inject.Inject;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/** Backs the email collection settings screen and its confirmation dialog. */
@SuppressWarnings("unused") public final class EmailCollectionSectionController
    implements Bundler, EmailCollectionSettingsScreen.Controller,
    EmailCollectionConfirmationDialog.Controller {
  /**
   * Bundle key under which the pending toggle value is saved.
   */
  private static final String EMAIL_COLLECTION_TOGGLE_STATE = "emailCollectionToggleState";

  private final Analytics analytics;
  private final EmailCollectionSettings settings;
  private final Flow flow;
  private final SidebarRefresher sidebarRefresher;

  @Inject EmailCollectionSectionController(Analytics analytics,
      EmailCollectionSettings settings, Flow flow, SidebarRefresher sidebarRefresher) {
    this.analytics = analytics;
    this.settings = settings;
    this.flow = flow;
    this.sidebarRefresher = sidebarRefresher;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Seeds the relay so that getValue in onSave and in the toggle handler never unboxes null;
    // onLoad can then replace the seed with a saved toggle value.
    emailCollectionToggleState.accept(settings.isEmailCollectionEnabled());
  }

  @Override public void onExitScope() {
  }

  /**
   * The class name is the key for this bundler's saved state.
   */
  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // Null means there is no saved state, so the value seeded from settings stays.
    if (savedInstanceState == null) {
      return;
    }

    // Load and broadcast the current state.
    emailCollectionToggleState.accept(savedInstanceState.getBoolean(EMAIL_COLLECTION_TOGGLE_STATE));
  }

  @Override public void onSave(Bundle outState) {
    // Saves the toggle value, which can differ from the stored setting: toggled on with the dialog
    // still open saves true while the setting is still false.
    outState.putBoolean(EMAIL_COLLECTION_TOGGLE_STATE, emailCollectionToggleState.getValue());
  }

  /**
   * Holds the toggle state shown on screen, which may not be persisted yet; as a field initializer
   * it is created before any method can run.
   */
  private BehaviorRelay<Boolean> emailCollectionToggleState =
      BehaviorRelay.create();

  /**
   * A confirm logs both toggle events, saves true and refreshes the sidebar so the list entry
   * shows On; false saves nothing. Either way the relay takes the choice and goBack leaves the
   * dialog.
   */
  @Override public void closeEmailCollectionConfirmationDialog(boolean activateEmailCollection) {
    if (activateEmailCollection) {
      analytics.logEvent(
          new ToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, true));
      analytics.logEvent(
          new CrmToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, true));
      settings.setEmailCollectionEnabled(true);
      sidebarRefresher.refresh();
    }

    emailCollectionToggleState.accept(activateEmailCollection);
    flow.goBack();
  }

  /**
   * Unlike the overload above, this does not call flow.goBack.
   */
  @Override public void closeEmailCollectionConfirmationDialog() {
    // Dismissing the dialog turns the toggle back off without saving anything.
    emailCollectionToggleState.accept(false);
  }

  /**
   * Flips the relay value rather than reading the widget; for example false becomes true and opens
   * the dialog without saving, while true becomes false, logs and saves at once.
   */
  @Override public void enableEmailCollectionToggleClicked() {
    boolean newState = !emailCollectionToggleState.getValue();
    emailCollectionToggleState.accept(newState);

    if (newState) {
      flow.set(new EmailCollectionConfirmationDialog());
    } else {
      analytics.logEvent(
          new ToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, newState));
      analytics.logEvent(
          new CrmToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, newState));
      settings.setEmailCollectionEnabled(newState);
      sidebarRefresher.refresh();
    }
  }

  /**
   * distinctUntilChanged stops repeats of the same value, such as a restore that matches the seed,
   * from reaching the view again; new subscribers get the latest value straight away.
   */
  @Override public Observable<Boolean> emailCollectionEnabled() {
    return emailCollectionToggleState.distinctUntilChanged();
  }
}
