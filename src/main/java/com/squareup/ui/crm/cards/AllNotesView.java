/*
 * Shows a customer's notes as clickable rows under an action bar. The constructor injects the
 * presenter from the screen's component. onFinishInflate finds the bar and the row container, then
 * hands the view to the presenter, and detaching hands it back. The presenter fills the view
 * through setActionBarConfig, clearNotes and addNote.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;

import javax.inject.Inject;

/** The list of the customer's notes: each row its text and when it was written. */
public class AllNotesView extends LinearLayout {
  @Inject AllNotesScreen.Presenter presenter;

  private MarinActionBar actionBar;
  private ViewGroup notes;

  public AllNotesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so that presenter is set before onFinishInflate uses it.
    Components.component(context, AllNotesScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    notes = findViewById(R.id.crm_all_notes);
    // This comes after both child lookups, since the presenter may set the action bar and add rows
    // as soon as it holds the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void clearNotes() {
    notes.removeAllViews();
  }

  void addNote(String body, String date, Runnable onClick) {
    // Passing notes as the parent with attachToRoot false gives the row the container's layout
    // params but returns the row itself. The text lookups below therefore search the row, and
    // addView attaches it exactly once.
    View row = LayoutInflater.from(getContext()).inflate(R.layout.crm_note_row, notes, false);
    ((TextView) row.findViewById(R.id.crm_note_row_body)).setText(body);
    ((TextView) row.findViewById(R.id.crm_note_row_date)).setText(date);
    row.setOnClickListener(v -> onClick.run());
    notes.addView(row);
  }
}
