/*
 * Shows one note in a card, lets the user edit and save its body or delete it, and shows who wrote
 * it, when, and its reminder. The screen object carries only its parent path through parceling.
 * The nested Presenter gets the note from the Runner when it is built, wires the action bar and
 * view streams in onLoad, and sends update and delete requests through the rolodex helper. A
 * single busy relay is set while a request is running, and it drives both the enabled state of the
 * view and the save button. The Runner handles navigation: it closes the screen with or without an
 * updated note and opens the reminder screen.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.text.DateFormat;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import shadow.com.squareup.protos.common.time.DateTime;
import shadow.mortar.ViewPresenter;

/**
 * Shows the full content of a note, as well as its creation timestamp and author information.
 */
@CardScreen @WithComponent(ViewNoteScreen.Component.class)
public class ViewNoteScreen extends InCrmScope implements LayoutScreen {
  /**
   * Rebuilds the screen from the parent path that doWriteToParcel appends. The screen holds no
   * other state, so the note comes from the Runner and not from the parcel.
   */
  public static final Parcelable.Creator<ViewNoteScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey crmPath =
            (RegisterTreeKey) parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new ViewNoteScreen(crmPath);
      });

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_VIEW_NOTE;
  }

  public ViewNoteScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_view_note_view;
  }

  /**
   * The superclass data is written first and crmPath is appended after it. CREATOR reads that path
   * back, so the two must stay in step.
   */
  @Override protected void doWriteToParcel(Parcel outputParcel, int flags) {
    super.doWriteToParcel(outputParcel, flags);
    outputParcel.writeParcelable(crmPath, flags);
  }

  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(ViewNoteView view);
  }

  static class Presenter extends ViewPresenter<ViewNoteView> {
    /**
     * Starts at false. A BehaviorRelay replays its latest value to each new subscriber, so the
     * subscriptions made in onLoad run at once with the current busy state.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);

    private static final String KEY_UNIQUE_KEY = "uniqueKey";
    private final Runner runner;
    private final ErrorsBarPresenter errorBarPresenter;
    private final ThreadEnforcer threadEnforcer;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    private final DateFormat noteDateFormatter;
    private final DateFormat reminderDateFormatter;
    private final DateFormat timeFormatter;
    private final java.util.Locale locale;

    /**
     * Fixed at construction and never reassigned. The edited text is read from the view and passed
     * to updateNote next to this original note.
     */
    private final Note savedNote;
    /**
     * Starts empty, so the dispose() calls at scope exit and before each new request do nothing
     * until a request has been made.
     */
    private Disposable deleteNoteDisposable = Disposables.empty();
    private Disposable updateNoteDisposable = Disposables.empty();
    /**
     * Set to a random UUID on the first load and restored from the bundle on later loads. onSave
     * writes it under KEY_UNIQUE_KEY.
     */
    private UUID uniqueKey;

    @Inject Presenter(
        Runner runner,
        ErrorsBarPresenter errorBarPresenter,
        @Main ThreadEnforcer threadEnforcer,
        RolodexServiceHelper rolodex,
        Res res,
        DateFormat noteDateFormatter,
        DateFormat reminderDateFormatter,
        @TimeFormat DateFormat timeFormatter,
        java.util.Locale locale) {
      this.runner = runner;
      this.errorBarPresenter = errorBarPresenter;
      this.threadEnforcer = threadEnforcer;
      this.rolodex = rolodex;
      this.res = res;
      this.noteDateFormatter = noteDateFormatter;
      this.reminderDateFormatter = reminderDateFormatter;
      this.timeFormatter = timeFormatter;
      this.locale = locale;

      // The note is read from the Runner only once, here. Every later load of the view shows this
      // same note.
      savedNote = runner.getNoteForViewNoteScreen();
      errorBarPresenter.setMaxMessages(1);
    }

    /**
     * Disposes both request subscriptions, so a request that finishes after the scope is gone does
     * not close the screen or add an error.
     */
    @Override protected void onExitScope() {
      deleteNoteDisposable.dispose();
      updateNoteDisposable.dispose();

      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ViewNoteView view = getView();

      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
              res.getString(R.string.crm_view_note_title))
          .showUpButton(runner::closeViewNoteScreen)
          .setPrimaryButtonText(res.getString(R.string.save))
          .showPrimaryButton(() -> onSavePressed(view, view.getNote()))
          .build());

      // A single busy value turns off the up button, disables the whole view and shows progress.
      // distinctUntilChanged skips values that repeat the current state.
      Rx2Views.disposeOnDetach(view, () ->
          busy.distinctUntilChanged().subscribe(busy -> {
            threadEnforcer.confine();
            view.setActionBarUpButtonEnabled(!busy);
            view.setEnabled(!busy);
            view.showProgress(busy);
          })
      );

      // The save button is disabled when the field is empty or busy.
      Rx2Views.disposeOnDetach(view, () ->
          Observable.combineLatest(busy, view.noteIsBlank(), (busy, empty) -> {
            // For example, busy=false with non-blank text gives true. busy=true gives false
            // whatever the text is, so the note cannot be saved twice while a request is running.
            return !busy && !empty;
          }).distinctUntilChanged().subscribe(enabled -> {
            threadEnforcer.confine();
            view.setActionBarPrimaryButtonEnabled(enabled);
          })
      );

      // These come from savedNote and not from the user's edits, so they are set again on every
      // load.
      view.showCreatorTimestamp(formatCreatorTimestamp(
          savedNote.creator_details,
          savedNote.occurred_at));
      view.showReminder(formatReminderTimestamp(savedNote.reminder));
      Rx2Views.disposeOnDetach(view, () ->
          view.onReminderClicked().subscribe(unit -> runner.showReminderScreen(savedNote.reminder))
      );

      // The note body is put into the view only on a fresh load. On restore it is not shown again,
      // so savedNote.body does not replace what the view already holds.
      if (savedInstanceState == null) {
        uniqueKey = UUID.randomUUID();
        view.showNote(savedNote.body);
      } else {
        uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      }
    }

    @Override protected void onSave(Bundle outState) {
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    /**
     * Disposing the previous subscription means only the latest press can close the screen or
     * report an error. On success the screen closes with the note from the server response. On
     * failure the saving error is added to the errors bar and the screen stays open.
     */
    void onSavePressed(ViewNoteView view, String editedBody) {
      Views.hideSoftKeyboard(view);

      updateNoteDisposable.dispose();
      updateNoteDisposable = rolodex
          .updateNote(savedNote, editedBody)
          .doOnSubscribe(ignored -> {
            threadEnforcer.confine();
            busy.accept(true);
          })
          .doOnTerminate(() -> {
            threadEnforcer.confine();
            busy.accept(false);
          })
          .subscribe(successOrFailure -> successOrFailure.handle(
              response -> {
                threadEnforcer.confine();
                Views.hideSoftKeyboard(view);
                runner.closeViewNoteScreen(response.note);
              },
              error -> {
                threadEnforcer.confine();
                errorBarPresenter.addError("", res.getString(R.string.crm_note_saving_error));
              }));
    }

    /**
     * Works like onSavePressed, but on success it passes null to closeViewNoteScreen instead of a
     * note. On failure it shows the deleting error through showErrorBar.
     */
    void onDeletePressed() {
      threadEnforcer.confine();

      deleteNoteDisposable.dispose();
      deleteNoteDisposable = rolodex
          .deleteNote(savedNote)
          .doOnSubscribe(ignored -> {
            threadEnforcer.confine();
            busy.accept(true);
          })
          .doOnTerminate(() -> {
            threadEnforcer.confine();
            busy.accept(false);
          })
          .subscribe(successOrFailure -> successOrFailure.handle(
              response -> {
                runner.closeViewNoteScreen(null);
              },
              error -> {
                threadEnforcer.confine();
                showErrorBar();
              }));
    }

    /**
     * If the creator, the employee or the full name is missing or blank, only date and time are
     * filled into date_format. Otherwise crm_note_creator_timestamp also gets full_name. Both
     * forms use noteDateFormatter for the date and timeFormatter for the time.
     */
    private String formatCreatorTimestamp(CreatorDetails creator, DateTime timestamp) {
      Date date = ProtoTimes.asDate(timestamp, locale);

      // Special format in case we don't know who the note's creator is.
      if (creator == null
          || creator.employee == null
          || Strings.isBlank(creator.employee.read_only_full_name)) {
        return res.phrase(R.string.date_format)
            .put("date", noteDateFormatter.format(date))
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
      }

      return res.phrase(R.string.crm_note_creator_timestamp)
          .put("full_name", creator.employee.read_only_full_name)
          .put("date", noteDateFormatter.format(date))
          .put("time", timeFormatter.format(date))
          .format()
          .toString();
    }

    /**
     * A null reminder or a reminder with no scheduled_at shows the crm_reminder_none text.
     * Otherwise the text is built from reminderDateFormatter and timeFormatter.
     */
    private String formatReminderTimestamp(Reminder reminder) {
      if (reminder == null || reminder.scheduled_at == null) {
        return res.getString(R.string.crm_reminder_none);
      }

      Date date = ProtoTimes.asDate(reminder.scheduled_at, locale);

      return res.phrase(R.string.date_format)
          .put("date", reminderDateFormatter.format(date))
          .put("time", timeFormatter.format(date))
          .format()
          .toString();
    }

    private void showErrorBar() {
      errorBarPresenter.addError("", res.getString(R.string.crm_note_deleting_error));
    }
  }

  /**
   * Supplies the note and performs navigation. The up button calls the no-argument close. Save
   * passes the updated note from the response, and delete passes null.
   */
  public interface Runner {
    Note getNoteForViewNoteScreen();
    void closeViewNoteScreen();
    void closeViewNoteScreen(Note updatedNote);
    void showReminderScreen(Reminder reminder);
  }
}
