/*
 * A card screen listing the customer's notes. On load the presenter sets a back-arrow action bar
 * that closes through the runner, clears the view, and adds one entry per note in the order
 * Notes.newestFirst returns, each with its body, its formatted time and a tap that opens that
 * note. The date text fills the date_format phrase with the injected date format and time format
 * applied to the same moment. Parceling writes the crm path after the parent's data, and CREATOR
 * reads it back.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.TimeFormat;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;

import dagger.Subcomponent;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

/** All of the customer's notes, newest first; tapping one opens it. */
@CardScreen @WithComponent(AllNotesScreen.Component.class)
public class AllNotesScreen extends InCrmScope implements LayoutScreen {
  /**
   * Reads the path that doWriteToParcel wrote.
   */
  public static final Parcelable.Creator<AllNotesScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new AllNotesScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public AllNotesScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_all_notes_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component {
    void inject(AllNotesView view);
  }

  public static class Presenter extends ViewPresenter<AllNotesView> {
    private final Runner runner;
    private final Res res;
    private final DateFormat dateFormat;
    private final DateFormat timeFormat;
    private final Locale locale;

    @Inject Presenter(Runner runner, Res res, DateFormat dateFormat,
        @TimeFormat DateFormat timeFormat, Locale locale) {
      this.runner = runner;
      this.res = res;
      this.dateFormat = dateFormat;
      this.timeFormat = timeFormat;
      this.locale = locale;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      AllNotesView view = getView();
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
              res.getString(R.string.crm_all_notes_title))
          .showUpButton(runner::closeAllNotesScreen)
          .build());
      // The contact is read once per load, so the list does not follow later changes to its notes.
      Contact contact = runner.getContactForAllNotesScreen();
      // Clearing first keeps a repeated load from doubling the entries.
      view.clearNotes();
      for (Note note : Notes.newestFirst(contact.note)) {
        // A note with no occurred_at gets an empty date string instead of being formatted; each
        // click handler keeps its own note.
        view.addNote(note.body, note.occurred_at == null ? "" : formatDate(note), () -> runner.showViewNoteScreen(note));
      }
    }

    private String formatDate(Note note) {
      // The proto time is turned into a Date using the injected locale, and both formats below use
      // that same Date.
      Date date = ProtoTimes.asDate(note.occurred_at, locale);
      // The phrase's "date" and "time" keys take the two formatted parts, so their order comes
      // from the string resource.
      return res.phrase(R.string.date_format)
          .put("date", dateFormat.format(date))
          .put("time", timeFormat.format(date))
          .format()
          .toString();
    }
  }

  public interface Runner {
    Contact getContactForAllNotesScreen();

    void showViewNoteScreen(Note note);

    void closeAllNotesScreen();
  }
}
