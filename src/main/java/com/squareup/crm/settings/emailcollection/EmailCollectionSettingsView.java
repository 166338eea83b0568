/*
 * Lays out the email collection toggle row and a hint whose text carries a clickable support
 * center link. It injects the presenter when constructed, registers with it on attach and releases
 * it on detach, so the presenter's subscription is set up again on each attach. Toggle changes go
 * to the presenter, which calls setEnableToggleState with the controller's values.
 */
package com.squareup.crm.settings.emailcollection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EmailCollectionSettingsView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  @Inject EmailCollectionSettingsScreen.Presenter presenter;

  private ToggleButtonRow enableToggle;
  private MessageView enableLabel;

  public EmailCollectionSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens before any lifecycle callback can reach the presenter.
    Components.component(context, EmailCollectionSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    enableToggle =
        Views.findById(this, R.id.crm_email_collection_settings_screen_toggle);
    enableLabel =
        Views.findById(this, R.id.crm_email_collection_settings_screen_hint);

    // Replaces the support_center_link placeholder in the hint pattern with clickable support
    // center text that opens the configured URL.
    CharSequence enableLabelText = new LinkSpan.Builder(getContext())
        .pattern(R.string.crm_email_collection_settings_screen_hint, "support_center_link")
        .url(R.string.crm_email_collection_settings_url)
        .clickableText(R.string.support_center)
        .asCharSequence();
    enableLabel.setText(enableLabelText);
    // The new status is ignored; the controller works out the next state from its own relay.
    enableToggle.setOnCheckedChangeListener((button, status) -> presenter.onToggleClicked());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered on attach, unlike in onFinishInflate, so the presenter's onLoad subscribes again
    // each time the view is attached.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Always consumes the back press and leaves navigation to the presenter.
   */
  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    return true;
  }

  /**
   * Called by the presenter's subscription with each distinct controller value.
   */
  public void setEnableToggleState(boolean enabled) {
    enableToggle.setChecked(enabled);
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
