/*
 * Card screen where the seller picks when a note's reminder fires. On load, the Presenter sets up
 * the action bar. It labels three options with the reminder time, formatted for the device's 12-
 * or 24-hour mode. Each choice computes a date from the Clock through at() and passes a Reminder
 * to the Runner, which closes the screen. Choosing none passes null instead.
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
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.sdk.reader.api.R;
import com.squareup.time.Current24HourClockMode;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Clock;
import com.squareup.util.DateTimeFactory;
import com.squareup.util.Res;

import dagger.Subcomponent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

/**
 * Sets a note's reminder: none, or the morning of tomorrow, a week or a month from now (at
 * {@link Presenter#REMINDER_HOUR} o'clock, the device's time zone).
 */
@CardScreen @WithComponent(ReminderScreen.Component.class)
public class ReminderScreen extends InCrmScope implements LayoutScreen {
  public static final Parcelable.Creator<ReminderScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new ReminderScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public ReminderScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_reminder_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component {
    void inject(ReminderView view);
  }

  public static class Presenter extends ViewPresenter<ReminderView> {
    /**
     * The hour of day, on a 0 to 23 scale, that every reminder option is set to.
     */
    static final int REMINDER_HOUR = 9;
    private final Runner runner;
    private final Locale locale;
    private final Res res;
    private final Clock clock;
    private final Current24HourClockMode clockMode;

    @Inject Presenter(Runner runner, Locale locale, Res res, Clock clock,
        Current24HourClockMode clockMode) {
      this.runner = runner;
      this.locale = locale;
      this.res = res;
      this.clock = clock;
      this.clockMode = clockMode;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ReminderView view = getView();
      // The up button calls the no-argument closeReminderScreen, leaving the reminder as it was.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
              res.getString(R.string.crm_reminder_title))
          .showUpButton(runner::closeReminderScreen)
          .build());
      // Formats today at the reminder hour, giving 9:00 in 24-hour mode, or 9:00 followed by the
      // locale's AM marker otherwise; all three labels share this time.
      String time = new SimpleDateFormat(clockMode.get24HourClock() ? "H:mm" : "h:mm a", locale)
          .format(at(Calendar.DAY_OF_YEAR, 0).getTime());
      view.setOptionLabels(
          res.phrase(R.string.crm_reminder_tomorrow).put("time", time).format(),
          res.phrase(R.string.crm_reminder_one_week).put("time", time).format(),
          res.phrase(R.string.crm_reminder_one_month).put("time", time).format());
    }

    void onNoneClicked() {
      // Null tells the Runner to clear the reminder.
      runner.closeReminderScreen(null);
    }

    void onTomorrowClicked() {
      choose(Calendar.DAY_OF_YEAR, 1);
    }

    void onOneWeekClicked() {
      choose(Calendar.WEEK_OF_YEAR, 1);
    }

    void onOneMonthClicked() {
      choose(Calendar.MONTH, 1);
    }

    private void choose(int field, int amount) {
      // For example, if now is Jan 31 at 15:20, MONTH plus one gives Feb 28 (29 in a leap year) at
      // 9:00, because Calendar clamps the day to the shorter month.
      long millis = at(field, amount).getTimeInMillis();
      runner.closeReminderScreen(
          new Reminder.Builder().scheduled_at(new DateTimeFactory().forMillis(millis)).build());
    }

    /** Today moved by [amount] of [field], at the reminder hour. */
    private Calendar at(int field, int amount) {
      // Uses the device's default time zone together with the given locale.
      Calendar calendar = Calendar.getInstance(locale);
      calendar.setTimeInMillis(clock.getCurrentTimeMillis());
      // The date moves before the time is set, so the result does not depend on the current hour:
      // at 23:50, tomorrow still means 9:00 the next day. add also rolls larger fields, so Dec 31
      // plus one day is Jan 1 of the next year.
      calendar.add(field, amount);
      calendar.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
      // Minutes, seconds and milliseconds are zeroed so the result is exactly on the hour.
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      return calendar;
    }
  }

  public interface Runner {
    /** Closes with the reminder chosen, or null for none. */
    void closeReminderScreen(Reminder reminder);

    /** Closes leaving the reminder as it was. */
    void closeReminderScreen();
  }
}
