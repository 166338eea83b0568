/*
 * Inflated view for the reminder screen. The constructor injects its presenter from the screen's
 * component. After inflation it wires the none option and the three date options to presenter
 * callbacks, then registers with the presenter. The presenter drives the view back through
 * setActionBarConfig and setOptionLabels, and the view is released from the presenter when it
 * leaves the window.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;

import javax.inject.Inject;

/** The reminder choices: none, tomorrow, in a week, in a month. */
public class ReminderView extends LinearLayout {
  @Inject ReminderScreen.Presenter presenter;

  private MarinActionBar actionBar;
  private TextView tomorrow;
  private TextView oneWeek;
  private TextView oneMonth;

  public ReminderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter is set before onFinishInflate uses it. The
    // context must carry a ReminderScreen.Component.
    Components.component(context, ReminderScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    tomorrow = findViewById(R.id.crm_reminder_tomorrow);
    oneWeek = findViewById(R.id.crm_reminder_one_week);
    oneMonth = findViewById(R.id.crm_reminder_one_month);
    findViewById(R.id.crm_reminder_none).setOnClickListener(v -> presenter.onNoneClicked());
    tomorrow.setOnClickListener(v -> presenter.onTomorrowClicked());
    oneWeek.setOnClickListener(v -> presenter.onOneWeekClicked());
    oneMonth.setOnClickListener(v -> presenter.onOneMonthClicked());
    // takeView comes after the lookups. Any call the presenter makes back into setOptionLabels or
    // setActionBarConfig therefore finds these fields set rather than null.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // dropView runs before super, so the presenter lets go of this view while it is still
    // attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void setOptionLabels(CharSequence tomorrowLabel, CharSequence oneWeekLabel,
      CharSequence oneMonthLabel) {
    tomorrow.setText(tomorrowLabel);
    oneWeek.setText(oneWeekLabel);
    oneMonth.setText(oneMonthLabel);
  }
}
