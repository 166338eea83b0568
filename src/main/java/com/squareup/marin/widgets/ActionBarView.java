/*
 * Draws a horizontal action bar from configs that its MarinActionBar presenter passes to show().
 * The constructor adds four children in a fixed order (up button, custom-view holder, secondary
 * and primary button) and then attaches a default presenter, so the bar always has one.
 * setPresenter sends dropView to the old presenter before the new one gets takeView. Each show()
 * call rebinds every child, and bindButton keeps visibility, enabled state and click listener in
 * step.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.squareup.glyph.GlyphDrawable;
import com.squareup.sdk.reader.api.R;

/**
 * The bar at the top of a screen, shown as its {@link MarinActionBar} presenter's config says:
 * the up button on the left, then the custom view, the secondary and the primary button.
 */
public class ActionBarView extends LinearLayout {
  private MarinActionBar presenter;
  private final TextView upButton;
  private final FrameLayout customViewHolder;
  private final TextView secondaryButton;
  private final TextView primaryButton;
  @Nullable private MarinActionBar.CustomViewFactory shownFactory;
  /** The padding after the up button's text, unless a config turns it off. */
  private final int upButtonEndPadding;

  public ActionBarView(Context context) {
    this(context, null);
  }

  public ActionBarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    upButton = new TextView(context);
    upButton.setGravity(Gravity.CENTER_VERTICAL);
    // Zero width with weight 1 makes the up button take all the width the other children leave,
    // which pushes them to the end.
    addView(upButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    upButtonEndPadding = getResources().getDimensionPixelSize(R.dimen.marin_gap_medium);
    customViewHolder = new FrameLayout(context);
    addView(customViewHolder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    secondaryButton = new TextView(context);
    addView(secondaryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    primaryButton = new TextView(context);
    addView(primaryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // Runs after all four children exist, so whatever the presenter does with this view finds them
    // in place.
    setPresenter(new MarinActionBar());
  }

  /** The presenter of the action bar with id {@code stable_action_bar} in {@code view}. */
  public static MarinActionBar findIn(View view) {
    ActionBarView actionBar = view.findViewById(R.id.stable_action_bar);
    // If the view holds nothing with that id, findViewById returns null and this line throws
    // NullPointerException.
    return actionBar.getPresenter();
  }

  public MarinActionBar getPresenter() {
    return presenter;
  }

  /** Shows {@code presenter}'s config from now on, in place of the presenter's before. */
  public void setPresenter(MarinActionBar presenter) {
    // The first call, from the constructor, finds no presenter and so drops nothing.
    if (this.presenter != null) this.presenter.dropView(this);
    this.presenter = presenter;
    presenter.takeView(this);
  }

  void show(MarinActionBar.Config config, boolean visible) {
    setVisibility(visible ? VISIBLE : GONE);
    // A zero background keeps whatever background the bar already had instead of clearing it.
    if (config.background != 0) setBackgroundResource(config.background);

    // An icon is built only when the button is shown or the config asks for the glyph alone; for
    // example, upGlyph set with upButtonVisible and upGlyphOnly both false gives no icon. The icon
    // takes the button's current text color.
    Drawable glyph = config.upGlyph != null && (config.upButtonVisible || config.upGlyphOnly)
        ? new GlyphDrawable(getContext(), config.upGlyph, upButton.getCurrentTextColor())
        : null;
    upButton.setCompoundDrawablesRelativeWithIntrinsicBounds(glyph, null, null, null);
    upButton.setText(config.upGlyphOnly ? null : config.upText);
    // Falls back to upText, so the button still has a description when only a glyph is drawn.
    upButton.setContentDescription(
        config.upContentDescription != null ? config.upContentDescription : config.upText);
    upButton.setPaddingRelative(upButton.getPaddingStart(), upButton.getPaddingTop(),
        config.upTextRightPadded ? upButtonEndPadding : 0, upButton.getPaddingBottom());
    upButton.setGravity(Gravity.CENTER_VERTICAL
        | (config.upTextCentered ? Gravity.CENTER_HORIZONTAL : Gravity.START));
    bindButton(upButton, config.upButtonVisible, config.upButtonEnabled, config.upCommand);
    // The up slot never collapses. When the config hides the up button, bindButton has already
    // removed its listener and made it not clickable; it is then made visible again, so its text,
    // or its glyph when upGlyphOnly is set, still shows, and its weight still pushes the rest to
    // the end.
    if (!config.upButtonVisible) upButton.setVisibility(VISIBLE);

    // This is a reference comparison. The custom view is rebuilt only when a different factory
    // arrives, so repeated show() calls with the same factory keep the same child; a null factory
    // leaves the holder empty.
    if (config.customViewFactory != shownFactory) {
      customViewHolder.removeAllViews();
      shownFactory = config.customViewFactory;
      if (shownFactory != null) customViewHolder.addView(shownFactory.create(getContext()));
    }
    customViewHolder.setContentDescription(config.customViewDescription);
    // The holder shows only when a custom view exists. It is always enabled, so it responds to
    // taps whenever customViewCommand is set.
    bindButton(customViewHolder, config.customViewVisible && shownFactory != null, true,
        config.customViewCommand);

    // A secondary glyph replaces the text, but the text stays as the content description; a glyph
    // with secondaryText set is read aloud yet shows no words.
    secondaryButton.setText(config.secondaryGlyph != null ? null : config.secondaryText);
    secondaryButton.setContentDescription(config.secondaryText);
    secondaryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(config.secondaryGlyph == null
        ? null
        : new GlyphDrawable(getContext(), config.secondaryGlyph,
            secondaryButton.getCurrentTextColor()), null, null, null);
    // Zero keeps the current colors. The glyph above was already drawn in the color that was
    // current before this change.
    if (config.secondaryTextColors != 0) {
      secondaryButton.setTextColor(
          ContextCompat.getColorStateList(getContext(), config.secondaryTextColors));
    }
    bindButton(secondaryButton, config.secondaryButtonVisible, config.secondaryButtonEnabled,
        config.secondaryCommand);

    primaryButton.setText(config.primaryText);
    bindButton(primaryButton, config.primaryButtonVisible, config.primaryButtonEnabled,
        config.primaryCommand);
  }

  private static void bindButton(View button, boolean visible, boolean enabled,
      @Nullable Runnable command) {
    button.setVisibility(visible ? VISIBLE : GONE);
    button.setEnabled(enabled);
    // A hidden button, or one without a command, loses its listener. setClickable(false) follows
    // because setOnClickListener marks a view clickable even when given null.
    if (visible && command != null) {
      // The lambda captures this call's command, so taps run that Runnable until the next show()
      // rebinds the button.
      button.setOnClickListener(v -> command.run());
    } else {
      button.setOnClickListener(null);
      button.setClickable(false);
    }
  }
}
