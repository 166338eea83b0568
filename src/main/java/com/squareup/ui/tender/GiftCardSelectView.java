/*
 * Shows two choice rows, scan-or-enter and on-file, and sends their clicks and the back key to the
 * injected presenter, which in turn sets the action bar and shows or hides each row. The presenter
 * is injected in the constructor from GiftCardSelectScreen's component, so it exists before
 * inflation ends. onFinishInflate binds the children and wires the clicks before handing the view
 * to the presenter, and onDetachedFromWindow hands it back.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/** The gift card choices of {@link GiftCardSelectScreen}. */
public class GiftCardSelectView extends LinearLayout implements HandlesBack {
  /**
   * Set by the component's inject call in the constructor, before any child view exists.
   */
  @Inject GiftCardSelectPresenter presenter;

  private MarinActionBar actionBar;
  private View scanOrEnter;
  private View onFile;

  public GiftCardSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, GiftCardSelectScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = ActionBarView.findIn(this);
    scanOrEnter = findViewById(R.id.gift_card_select_scan_or_enter);
    onFile = findViewById(R.id.gift_card_select_on_file);
    scanOrEnter.setOnClickListener(v -> presenter.onScanOrEnterClicked());
    onFile.setOnClickListener(v -> presenter.onOnFileClicked());
    // takeView comes last so the presenter can call setActionBarConfig or the show methods as soon
    // as it takes the view; earlier, those fields would still be null.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super runs, so the presenter lets go of this view while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.setConfig(config);
  }

  void showScanOrEnter(boolean show) {
    // GONE rather than INVISIBLE, so a hidden row takes no space in the LinearLayout.
    scanOrEnter.setVisibility(show ? VISIBLE : GONE);
  }

  void showOnFile(boolean show) {
    onFile.setVisibility(show ? VISIBLE : GONE);
  }
}
