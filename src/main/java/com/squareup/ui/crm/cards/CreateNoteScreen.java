/*
 * Runs the card where a note is written for the current customer and saved through the rolodex
 * service; the screen parcels only its scope path. On load the presenter sets up a close button
 * and a Save button. Save stays enabled only while the note is not blank and no save is running.
 * The presenter also shows the chosen reminder and opens the reminder screen when it is tapped.
 * Pressing Save sends the trimmed text with the Runner's current reminder and the unique key. The
 * card then either closes with the saved note or shows one error in the errors bar.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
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
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

/** Writes a new note on the customer, with an optional reminder, and saves it to their profile. */
@CardScreen @WithComponent(CreateNoteScreen.Component.class)
public class CreateNoteScreen extends InCrmScope implements LayoutScreen {
  public static final Parcelable.Creator<CreateNoteScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new CreateNoteScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public CreateNoteScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_create_note_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component extends ErrorsBarView.Component {
    void inject(CreateNoteView view);
  }

  public static class Presenter extends ViewPresenter<CreateNoteView> {
    private static final String KEY_UNIQUE_KEY = "uniqueKey";
    /**
     * This is true while a save request is running. It starts false so Save can enable as soon as
     * text is entered.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);
    private final Runner runner;
    private final ErrorsBarPresenter errorsBarPresenter;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    private final DateFormat reminderDateFormat;
    private final DateFormat timeFormat;
    private final Locale locale;
    private final ThreadEnforcer threadEnforcer;
    /**
     * It starts as an empty disposable so onSavePressed and onExitScope can dispose it without a
     * null check, even before any save.
     */
    private Disposable saving = Disposables.empty();
    /** One key per note, so a retried save creates it once. */
    private UUID uniqueKey;

    @Inject Presenter(Runner runner, ErrorsBarPresenter errorsBarPresenter,
        RolodexServiceHelper rolodex, Res res, DateFormat reminderDateFormat,
        @TimeFormat DateFormat timeFormat, Locale locale, @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.errorsBarPresenter = errorsBarPresenter;
      this.rolodex = rolodex;
      this.res = res;
      this.reminderDateFormat = reminderDateFormat;
      this.timeFormat = timeFormat;
      this.locale = locale;
      this.threadEnforcer = threadEnforcer;
      errorsBarPresenter.setMaxMessages(1);
    }

    @Override protected void onExitScope() {
      // Cancels any save still running, so its result cannot close the card or add an error after
      // the scope is gone.
      saving.dispose();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      CreateNoteView view = getView();
      // A fresh load gets a new key. A restored load reuses the key onSave stored, so a save
      // retried after a state restore still carries the same key.
      uniqueKey = savedInstanceState == null ? UUID.randomUUID()
          : UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_create_note_title))
          .showUpButton(runner::closeCreateNoteScreen)
          .setPrimaryButtonText(res.getString(R.string.save))
          .showPrimaryButton(() -> onSavePressed(view.getNote()))
          .build());
      // Example: busy false with blank true gives false. Typing makes blank false, giving true.
      // Pressing Save sets busy true, giving false until the request ends. distinctUntilChanged
      // skips repeated identical values.
      Rx2Views.disposeOnDetach(view, () ->
          Observable.combineLatest(busy, view.noteIsBlank(), (busy, blank) -> !busy && !blank)
              .distinctUntilChanged()
              .subscribe(view::setActionBarPrimaryButtonEnabled));
      Rx2Views.disposeOnDetach(view, () -> busy.distinctUntilChanged().subscribe(view::showProgress));
      // The reminder is read once here. The text shown and the reminder passed to the reminder
      // screen stay those of load time until the next load.
      Reminder reminder = runner.getCreateNoteReminder();
      view.showReminder(formatReminder(reminder));
      Rx2Views.disposeOnDetach(view, () ->
          view.onReminderClicked().subscribe(unit -> runner.showReminderScreen(reminder)));
    }

    @Override protected void onSave(Bundle outState) {
      // onLoad must have run first, since uniqueKey is only set there.
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    void onSavePressed(String body) {
      // Checks that the call is on the main-thread enforcer's thread, since busy and saving are
      // changed without locks.
      threadEnforcer.confine();
      if (hasView()) Views.hideSoftKeyboard(getView());
      Contact contact = runner.getContactForCreateNoteScreen();
      // Disposing any earlier request first means only the latest save's result can close the card
      // or show an error.
      saving.dispose();
      // The reminder is read again at save time rather than reusing the one from onLoad. Example:
      // the body "  call back \n" is sent as "call back".
      saving = rolodex.createNote(contact.contact_token, body.trim(), runner.getCreateNoteReminder(),
          uniqueKey)
          .doOnSubscribe(ignored -> busy.accept(true))
          .doOnTerminate(() -> busy.accept(false))
          .subscribe(result -> result.handle(
              response -> runner.closeCreateNoteScreen(response.note),
              error -> errorsBarPresenter.addError("", res.getString(R.string.crm_note_saving_error))));
    }

    private String formatReminder(Reminder reminder) {
      // No reminder, or one without a scheduled time, shows the none text.
      if (reminder == null || reminder.scheduled_at == null) {
        return res.getString(R.string.crm_reminder_none);
      }
      // Converts the proto time with the locale, then fills the date_format phrase's date and time
      // slots from the two injected formats.
      Date date = ProtoTimes.asDate(reminder.scheduled_at, locale);
      return res.phrase(R.string.date_format)
          .put("date", reminderDateFormat.format(date))
          .put("time", timeFormat.format(date))
          .format()
          .toString();
    }
  }

  /**
   * Implemented by the owner of this card. The no-argument close leaves without saving; the one
   * taking a Note is called after a successful save, with the note from the create response.
   */
  public interface Runner {
    Contact getContactForCreateNoteScreen();

    /** The reminder chosen for the new note so far, or null for none. */
    Reminder getCreateNoteReminder();

    void showReminderScreen(Reminder reminder);

    void closeCreateNoteScreen();

    void closeCreateNoteScreen(Note note);
  }
}
