/*
 * Holds the action bar's state as one immutable Config plus a visible flag, and pushes both to the
 * attached ActionBarView whenever either changes. A view attaches with takeView and detaches with
 * dropView; while none is attached, changes only update the stored state, and the next takeView
 * shows it. Each convenience setter copies the current config through buildUpon, changes one part
 * and hands the result to setConfig, so a Config returned by getConfig never changes afterwards.
 * Config.Builder holds the same fields in mutable form: the enabled flags start true, the visible
 * flags false, and the up text starts right padded.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.view.View;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import com.squareup.glyph.GlyphTypeface;

/**
 * Drives an {@link ActionBarView}: an up button (a glyph and a title) on the left, and on the
 * right an optional custom view and a secondary and a primary button. Everything it shows stands
 * in one immutable {@link Config}; each setter here changes one part of the config and shows it.
 */
public class MarinActionBar {
  /** Makes the custom view shown in the action bar. */
  public interface CustomViewFactory {
    /**
     * Config keeps only this factory, not a view, so every copy made through buildUpon shares the
     * same factory.
     */
    View create(Context context);
  }

  /**
   * Starts from the builder's defaults: up button, primary and secondary buttons and custom view
   * all hidden, enabled flags true.
   */
  private Config config = new Config.Builder().build();
  /**
   * Kept apart from config so hide and show leave the config untouched; each update hands the view
   * both.
   */
  private boolean visible = true;
  @Nullable private ActionBarView view;

  /**
   * Pushes the current state at once, so anything set before a view arrived appears; a second
   * takeView replaces the first view without any drop.
   */
  public void takeView(ActionBarView view) {
    this.view = view;
    update();
  }

  /**
   * Clears only when the same view is attached, so a late drop from an old view after a new
   * takeView leaves the new one in place; nothing is pushed to the dropped view.
   */
  public void dropView(ActionBarView view) {
    if (this.view == view) this.view = null;
  }

  public Config getConfig() {
    return config;
  }

  /**
   * Replaces the whole config and pushes it with no comparison, so every call reaches the view
   * even when nothing changed.
   */
  public void setConfig(Config config) {
    this.config = config;
    update();
  }

  public boolean isVisible() {
    return visible;
  }

  public void hide() {
    visible = false;
    update();
  }

  public void show() {
    visible = true;
    update();
  }

  /**
   * Glyph-and-text clears upGlyphOnly, so the text shows even if a glyph-only up button was set
   * before; a null glyph leaves text alone.
   */
  public void setUpButtonGlyphAndText(@Nullable GlyphTypeface.Glyph glyph, CharSequence text) {
    setConfig(config.buildUpon().setUpButtonGlyphAndText(glyph, text).build());
  }

  /**
   * For example, "Done" gives glyph BACK_ARROW, text "Done" and upGlyphOnly false, in one push to
   * the view.
   */
  public void setUpButtonTextBackArrow(CharSequence text) {
    setConfig(config.buildUpon().setUpButtonTextBackArrow(text).build());
  }

  /**
   * Clears the glyph and hides the up button in one new config, so the view gets a single update;
   * the stored up command is left as it was.
   */
  public void setTitleNoUpButton(CharSequence title) {
    setConfig(config.buildUpon().setUpButtonGlyphAndText(null, title).hideUpButton().build());
  }

  public void setUpButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setUpButtonEnabled(enabled).build());
  }

  public void showUpButton(Runnable command) {
    setConfig(config.buildUpon().showUpButton(command).build());
  }

  /**
   * Only the visible flag changes; upCommand stays stored until a later showUpButton overwrites
   * it.
   */
  public void hideUpButton() {
    setConfig(config.buildUpon().hideUpButton().build());
  }

  public void setPrimaryButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setPrimaryButtonEnabled(enabled).build());
  }

  public void setSecondaryButtonTextNoGlyph(CharSequence text) {
    setConfig(config.buildUpon().setSecondaryButtonTextNoGlyph(text).build());
  }

  public void setSecondaryButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setSecondaryButtonEnabled(enabled).build());
  }

  public void showSecondaryButton(Runnable command) {
    setConfig(config.buildUpon().showSecondaryButton(command).build());
  }

  public void hideSecondaryButton() {
    setConfig(config.buildUpon().hideSecondaryButton().build());
  }

  /**
   * Does nothing while no view is attached; the state waits for the next takeView.
   */
  private void update() {
    if (view != null) view.show(config, visible);
  }

  /** What the action bar shows, and what its buttons do. */
  public static final class Config {
    @Nullable public final GlyphTypeface.Glyph upGlyph;
    @Nullable public final CharSequence upText;
    /** True when the up button shows only its glyph; {@link #upText} then describes it. */
    public final boolean upGlyphOnly;
    public final boolean upTextCentered;
    public final boolean upButtonEnabled;
    public final boolean upButtonVisible;
    /**
     * Null until showUpButton is called; hiding the up button does not clear it.
     */
    @Nullable public final Runnable upCommand;
    /** Describes the up button for accessibility; null: its text does. */
    @Nullable public final CharSequence upContentDescription;
    /** False when the up button's text runs to the bar's end, with no padding after it. */
    public final boolean upTextRightPadded;
    /** The secondary button's glyph, shown instead of its text; null for none. */
    @Nullable public final GlyphTypeface.Glyph secondaryGlyph;
    @Nullable public final CharSequence primaryText;
    public final boolean primaryButtonEnabled;
    public final boolean primaryButtonVisible;
    @Nullable public final Runnable primaryCommand;
    /**
     * When secondaryGlyph is non-null this holds a content description rather than text to show,
     * as setSecondaryButtonGlyphNoText stores it here.
     */
    @Nullable public final CharSequence secondaryText;
    /**
     * A color resource id; 0 unless setSecondaryButtonTextColors was called.
     */
    @ColorRes public final int secondaryTextColors;
    public final boolean secondaryButtonVisible;
    public final boolean secondaryButtonEnabled;
    @Nullable public final Runnable secondaryCommand;
    /**
     * Set by setCustomView without touching customViewVisible; only showCustomView makes it
     * visible.
     */
    @Nullable public final CustomViewFactory customViewFactory;
    @Nullable public final CharSequence customViewDescription;
    public final boolean customViewVisible;
    @Nullable public final Runnable customViewCommand;
    /**
     * A drawable resource id; 0 unless setBackground was called.
     */
    @DrawableRes public final int background;

    /**
     * Copies each builder field, so later changes to the builder never reach a built Config;
     * reference fields such as the Runnables and CharSequences are shared, not copied.
     */
    private Config(Builder builder) {
      upGlyph = builder.upGlyph;
      upText = builder.upText;
      upGlyphOnly = builder.upGlyphOnly;
      upTextCentered = builder.upTextCentered;
      upButtonEnabled = builder.upButtonEnabled;
      upButtonVisible = builder.upButtonVisible;
      upCommand = builder.upCommand;
      upContentDescription = builder.upContentDescription;
      upTextRightPadded = builder.upTextRightPadded;
      secondaryGlyph = builder.secondaryGlyph;
      primaryText = builder.primaryText;
      primaryButtonEnabled = builder.primaryButtonEnabled;
      primaryButtonVisible = builder.primaryButtonVisible;
      primaryCommand = builder.primaryCommand;
      secondaryText = builder.secondaryText;
      secondaryTextColors = builder.secondaryTextColors;
      secondaryButtonVisible = builder.secondaryButtonVisible;
      secondaryButtonEnabled = builder.secondaryButtonEnabled;
      secondaryCommand = builder.secondaryCommand;
      customViewFactory = builder.customViewFactory;
      customViewDescription = builder.customViewDescription;
      customViewVisible = builder.customViewVisible;
      customViewCommand = builder.customViewCommand;
      background = builder.background;
    }

    /** A builder holding this config's values. */
    public Builder buildUpon() {
      // Each call gives a fresh builder, so editing it cannot change this config.
      return new Builder(this);
    }

    public static final class Builder {
      private GlyphTypeface.Glyph upGlyph;
      private CharSequence upText;
      private boolean upGlyphOnly;
      private boolean upTextCentered;
      /**
       * Enabled flags default to true, so a button made visible through its show method is enabled
       * unless set otherwise.
       */
      private boolean upButtonEnabled = true;
      private boolean upButtonVisible;
      private Runnable upCommand;
      private CharSequence upContentDescription;
      private boolean upTextRightPadded = true;
      private GlyphTypeface.Glyph secondaryGlyph;
      private CharSequence primaryText;
      private boolean primaryButtonEnabled = true;
      private boolean primaryButtonVisible;
      private Runnable primaryCommand;
      private CharSequence secondaryText;
      private int secondaryTextColors;
      private boolean secondaryButtonVisible;
      private boolean secondaryButtonEnabled = true;
      private Runnable secondaryCommand;
      private CustomViewFactory customViewFactory;
      private CharSequence customViewDescription;
      private boolean customViewVisible;
      private Runnable customViewCommand;
      private int background;

      public Builder() {
      }

      /**
       * Must mirror Config(Builder) field for field: a field missing here would be reset to its
       * default by every MarinActionBar setter, since each goes through buildUpon.
       */
      private Builder(Config config) {
        upGlyph = config.upGlyph;
        upText = config.upText;
        upGlyphOnly = config.upGlyphOnly;
        upTextCentered = config.upTextCentered;
        upButtonEnabled = config.upButtonEnabled;
        upButtonVisible = config.upButtonVisible;
        upCommand = config.upCommand;
        upContentDescription = config.upContentDescription;
        upTextRightPadded = config.upTextRightPadded;
        secondaryGlyph = config.secondaryGlyph;
        primaryText = config.primaryText;
        primaryButtonEnabled = config.primaryButtonEnabled;
        primaryButtonVisible = config.primaryButtonVisible;
        primaryCommand = config.primaryCommand;
        secondaryText = config.secondaryText;
        secondaryTextColors = config.secondaryTextColors;
        secondaryButtonVisible = config.secondaryButtonVisible;
        secondaryButtonEnabled = config.secondaryButtonEnabled;
        secondaryCommand = config.secondaryCommand;
        customViewFactory = config.customViewFactory;
        customViewDescription = config.customViewDescription;
        customViewVisible = config.customViewVisible;
        customViewCommand = config.customViewCommand;
        background = config.background;
      }

      /** The up button shows {@code glyph} (none when null) beside {@code text}. */
      public Builder setUpButtonGlyphAndText(@Nullable GlyphTypeface.Glyph glyph,
          CharSequence text) {
        upGlyph = glyph;
        upText = text;
        upGlyphOnly = false;
        return this;
      }

      /** The up button shows a back arrow beside {@code text}. */
      public Builder setUpButtonTextBackArrow(CharSequence text) {
        return setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, text);
      }

      /** The up button shows {@code glyph} alone, described by {@code contentDescription}. */
      public Builder setUpButtonGlyphNoText(GlyphTypeface.Glyph glyph,
          CharSequence contentDescription) {
        // upText receives the description, and upGlyphOnly true marks it as one rather than as
        // shown text.
        upGlyph = glyph;
        upText = contentDescription;
        upGlyphOnly = true;
        return this;
      }

      /** The bar's title: the up button's text, beside its glyph. */
      public Builder setTitle(CharSequence title) {
        // Keeps upGlyph: after setUpButtonTextBackArrow("Done"), setTitle("Edit") leaves
        // BACK_ARROW with text "Edit" and upGlyphOnly false.
        upText = title;
        upGlyphOnly = false;
        return this;
      }

      /** The up button's glyph, its text kept. */
      public Builder updateUpButtonGlyph(GlyphTypeface.Glyph glyph) {
        // Leaves upGlyphOnly as it was, so a glyph-only up button stays glyph-only with its
        // description kept in upText.
        upGlyph = glyph;
        return this;
      }

      /** Describes the up button for accessibility, in place of its text. */
      public Builder setContentDescription(CharSequence description) {
        // Separate from upText: setUpButtonGlyphNoText puts its description in upText, not here.
        upContentDescription = description;
        return this;
      }

      public Builder setUpButtonTextRightPadded(boolean padded) {
        upTextRightPadded = padded;
        return this;
      }

      public Builder setUpButtonTextCentered(boolean centered) {
        upTextCentered = centered;
        return this;
      }

      public Builder setUpButtonEnabled(boolean enabled) {
        upButtonEnabled = enabled;
        return this;
      }

      /** Shows the up button's glyph; a tap runs {@code command}. */
      public Builder showUpButton(Runnable command) {
        // Command and visibility are set together, so a visible up button set through this method
        // always has a command.
        upCommand = command;
        upButtonVisible = true;
        return this;
      }

      /** Leaves the glyph out and makes the title untappable; the title still shows. */
      public Builder hideUpButton() {
        upButtonVisible = false;
        return this;
      }

      public Builder setPrimaryButtonText(CharSequence text) {
        primaryText = text;
        return this;
      }

      public Builder setPrimaryButtonEnabled(boolean enabled) {
        primaryButtonEnabled = enabled;
        return this;
      }

      public Builder showPrimaryButton(Runnable command) {
        // Showing sets no text; primaryText comes only from setPrimaryButtonText, in either order.
        primaryCommand = command;
        primaryButtonVisible = true;
        return this;
      }

      public Builder hidePrimaryButton() {
        primaryButtonVisible = false;
        return this;
      }

      public Builder setSecondaryButtonTextNoGlyph(CharSequence text) {
        secondaryText = text;
        // Clearing the glyph makes the text the thing shown; with setSecondaryButtonGlyphNoText,
        // whichever runs last decides both fields.
        secondaryGlyph = null;
        return this;
      }

      /** The secondary button shows {@code glyph} alone, described by {@code contentDescription}. */
      public Builder setSecondaryButtonGlyphNoText(GlyphTypeface.Glyph glyph,
          CharSequence contentDescription) {
        // Overwrites secondaryText with the description; a later setSecondaryButtonTextNoGlyph
        // clears the glyph again.
        secondaryGlyph = glyph;
        secondaryText = contentDescription;
        return this;
      }

      public Builder setSecondaryButtonTextColors(@ColorRes int colors) {
        secondaryTextColors = colors;
        return this;
      }

      public Builder setSecondaryButtonEnabled(boolean enabled) {
        secondaryButtonEnabled = enabled;
        return this;
      }

      public Builder showSecondaryButton(Runnable command) {
        secondaryCommand = command;
        secondaryButtonVisible = true;
        return this;
      }

      public Builder hideSecondaryButton() {
        secondaryButtonVisible = false;
        return this;
      }

      /**
       * Does not show the custom view; showCustomView sets customViewVisible, and the two may come
       * in either order.
       */
      public Builder setCustomView(CustomViewFactory factory, CharSequence contentDescription) {
        customViewFactory = factory;
        customViewDescription = contentDescription;
        return this;
      }

      public Builder showCustomView(Runnable command) {
        customViewCommand = command;
        customViewVisible = true;
        return this;
      }

      /**
       * Keeps the factory and command, so showCustomView with a command brings the same view back.
       */
      public Builder hideCustomView() {
        customViewVisible = false;
        return this;
      }

      public Builder setBackground(@DrawableRes int background) {
        this.background = background;
        return this;
      }

      /**
       * Each call makes a new Config from the builder's current values, so one builder can yield
       * several configs.
       */
      public Config build() {
        return new Config(this);
      }
    }
  }
}
