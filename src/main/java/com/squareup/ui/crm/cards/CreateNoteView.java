/*
 * Holds the note editor, its reminder line, a progress bar and the action bar for the create-note
 * card. After inflation it finds these children and hands itself to the presenter, which drives
 * them. The presenter enables Save from noteIsBlank and toggles showProgress while saving. It also
 * fills the reminder text, listens to onReminderClicked and reads getNote when Save is pressed.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.util.rx2.Rx2ViewsKt;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

/** The new note's text and its reminder. */
public class CreateNoteView extends LinearLayout {
  @Inject CreateNoteScreen.Presenter presenter;

  private MarinActionBar actionBar;
  private EditText note;
  private TextView reminder;
  private View progress;

  public CreateNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, CreateNoteScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    note = findViewById(R.id.crm_note);
    reminder = findViewById(R.id.crm_note_reminder);
    progress = findViewById(R.id.crm_progress_bar);
    // All four children are found first, since the presenter uses them as it loads.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.setPrimaryButtonEnabled(enabled);
  }

  void showProgress(boolean show) {
    progress.setVisibility(show ? VISIBLE : GONE);
    // The editor is locked while progress shows, so the text cannot change under a running save.
    // GONE also frees the bar's space when hidden.
    note.setEnabled(!show);
  }

  Observable<Boolean> noteIsBlank() {
    return Rx2ViewsKt.isBlank(note);
  }

  void showReminder(String text) {
    reminder.setText(text);
  }

  Observable<Unit> onReminderClicked() {
    return Rx2Views.debouncedOnClicked(reminder);
  }

  String getNote() {
    // Returns the raw text; trimming is left to the presenter.
    return note.getText().toString();
  }
}
