/*
 * Note editor view that injects its presenter from the screen's component in the constructor. It
 * finds its children after inflation and then hands itself to the presenter, which drives it
 * through the package-private setters and observables. The view stays registered with the
 * presenter from inflation until it leaves the window.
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

/**
 * Shows one note to edit, with who wrote it and when, its reminder, and a button that deletes it.
 */
public class ViewNoteView extends LinearLayout {
  @Inject ViewNoteScreen.Presenter presenter;

  private MarinActionBar actionBar;
  private EditText note;
  private TextView creatorTimestamp;
  private TextView reminder;
  private View deleteButton;
  private View progress;

  public ViewNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens before inflation finishes, so presenter is already set when
    // onFinishInflate uses it.
    Components.component(context, ViewNoteScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    note = findViewById(R.id.crm_note);
    creatorTimestamp = findViewById(R.id.crm_note_creator_timestamp);
    reminder = findViewById(R.id.crm_note_reminder);
    deleteButton = findViewById(R.id.crm_note_delete);
    progress = findViewById(R.id.crm_progress_bar);
    deleteButton.setOnClickListener(v -> presenter.onDeletePressed());
    // takeView comes last, so the presenter can use every child found above.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super, so the presenter lets go while the view is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void setEnabled(boolean enabled) {
    // Cascades to the note, the reminder and the delete button. The action bar changes only
    // through its own setters below.
    super.setEnabled(enabled);
    note.setEnabled(enabled);
    reminder.setEnabled(enabled);
    deleteButton.setEnabled(enabled);
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.setUpButtonEnabled(enabled);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.setPrimaryButtonEnabled(enabled);
  }

  void showProgress(boolean show) {
    // Uses GONE rather than INVISIBLE, so the hidden progress bar takes no space.
    progress.setVisibility(show ? VISIBLE : GONE);
  }

  Observable<Boolean> noteIsBlank() {
    return Rx2ViewsKt.isBlank(note);
  }

  void showCreatorTimestamp(String text) {
    creatorTimestamp.setText(text);
  }

  void showReminder(String text) {
    reminder.setText(text);
  }

  Observable<Unit> onReminderClicked() {
    // Debounced, so quick repeated taps on the reminder do not each fire.
    return Rx2Views.debouncedOnClicked(reminder);
  }

  void showNote(String body) {
    note.setText(body);
  }

  /**
   * Reads the live text, including edits that have not been saved.
   */
  String getNote() {
    return note.getText().toString();
  }
}
