/*
 * Declares the dagger bindings for cart entry rows: one inflater alias and three
 * CartEntryViewModelFactory variants, told apart by the Cart, TwoTone and SplitTicket qualifiers.
 * Each variant is a RealCartEntryViewModelFactory built from the same injected context,
 * formatters, settings, resources, time zone and time formatter, and they differ only in the
 * Config passed in. The TwoTone variant takes its Config from provideTwoToneConfig through the
 * graph. The SplitTicket and Cart variants each build their own Config inline, so editing
 * provideTwoToneConfig leaves them untouched. The generated factory classes call these static
 * methods and reject a null return.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.marketfont.MarketFont;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Provides;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * The module is abstract so that the Binds method can stay without a body, while the static
 * Provides methods need no module instance.
 */
@dagger.Module
@SuppressWarnings("unused")
public abstract class CartEntryModule {
  /**
   * Any @Checkout request for CartEntryViewInflater receives the checkout inflater.
   */
  @Binds @Checkout abstract CartEntryViewsFactory.CartEntryViewInflater provideCheckoutCartEntryViewInflater(
      CartEntryViewsFactory.CartEntryViewInflater.CheckoutCartEntryViewInflater inflater);

  /**
   * Supplies the unqualified Config that the TwoTone variant receives. The text size comes from
   * the default text dimension, and four styles (dark gray regular, dark gray medium, medium gray
   * regular, cyan medium) are spread over the eleven style slots.
   */
  @SuppressWarnings("WeakerAccess")
  @Provides static RealCartEntryViewModelFactory.Config provideTwoToneConfig(
      Application context,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter longDurationFormatter) {
    // getDimensionPixelSize returns a whole pixel count already scaled for the screen density, so
    // the size is an int that can go straight into Config.
    int mainTextSize = res.getDimensionPixelSize(R.dimen.marin_text_default);
    RealCartEntryViewModelFactory.Config.Style primaryStyle =
        new RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray,
            MarketFont.Weight.REGULAR);
    RealCartEntryViewModelFactory.Config.Style primaryBoldStyle =
        new RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray,
            MarketFont.Weight.MEDIUM);
    RealCartEntryViewModelFactory.Config.Style secondaryStyle =
        new RealCartEntryViewModelFactory.Config.Style(R.color.marin_medium_gray,
            MarketFont.Weight.REGULAR);
    RealCartEntryViewModelFactory.Config.Style actionStyle =
        new RealCartEntryViewModelFactory.Config.Style(R.color.noho_standard_cyan,
            MarketFont.Weight.MEDIUM);

    // Slots are filled by position: the size, then primary twice, primaryBold, secondary six
    // times, primaryBold again and action last. Swapping two Style arguments still compiles but
    // restyles the row, so keep the count of eleven and this order in step with Config's
    // constructor.
    return new RealCartEntryViewModelFactory.Config(mainTextSize, primaryStyle, primaryStyle,
        primaryBoldStyle, secondaryStyle, secondaryStyle, secondaryStyle, secondaryStyle,
        secondaryStyle, secondaryStyle, primaryBoldStyle, actionStyle);
  }

  @SuppressWarnings("WeakerAccess")
  @Provides @TwoTone static CartEntryViewModelFactory provideTwoToneCartEntryViewModelFactory(
      Application context,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter longDurationFormatter,
      RealCartEntryViewModelFactory.Config config,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter smallCaptionTimeFormatter) {
    // Uses whatever Config the graph supplies instead of building one, so changes to
    // provideTwoToneConfig show up only in this variant.
    return new RealCartEntryViewModelFactory(context,
        perUnitFormatter,
        voidCompSettings,
        res,
        config,
        longDurationFormatter,
        currentTimeZone,
        smallCaptionTimeFormatter);
  }

  @SuppressWarnings("WeakerAccess")
  @Provides @SplitTicket static CartEntryViewModelFactory provideSplitTicketCartEntryViewModelFactory(
      Application context,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter longDurationFormatter,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter smallCaptionTimeFormatter) {
    // Takes its size from the help text dimension instead of the default one; this is the only
    // difference from the Cart variant below.
    int mainTextSize = res.getDimensionPixelSize(R.dimen.marin_text_help);
    RealCartEntryViewModelFactory.Config.Style style =
        new RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray,
            MarketFont.Weight.MEDIUM);
    RealCartEntryViewModelFactory.Config.Style bordered =
        new RealCartEntryViewModelFactory.Config.Style(R.color.noho_standard_cyan,
            MarketFont.Weight.MEDIUM);

    // Every slot but the last shares one dark gray medium style. The eleventh slot gets cyan
    // medium, the same as the last slot of the TwoTone config.
    RealCartEntryViewModelFactory.Config config =
        new RealCartEntryViewModelFactory.Config(mainTextSize,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            bordered);
    return new RealCartEntryViewModelFactory(context,
        perUnitFormatter,
        voidCompSettings,
        res,
        config,
        longDurationFormatter,
        currentTimeZone,
        smallCaptionTimeFormatter);
  }

  @SuppressWarnings("WeakerAccess")
  @Provides @Cart static CartEntryViewModelFactory provideCartCartEntryViewModelFactory(
      Application context,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter longDurationFormatter,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter smallCaptionTimeFormatter) {
    // Same Config shape as the SplitTicket variant, but sized from the default text dimension.
    int mainTextSize = res.getDimensionPixelSize(R.dimen.marin_text_default);
    RealCartEntryViewModelFactory.Config.Style style =
        new RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray,
            MarketFont.Weight.MEDIUM);
    RealCartEntryViewModelFactory.Config.Style bordered =
        new RealCartEntryViewModelFactory.Config.Style(R.color.noho_standard_cyan,
            MarketFont.Weight.MEDIUM);

    RealCartEntryViewModelFactory.Config config =
        new RealCartEntryViewModelFactory.Config(mainTextSize,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            style,
            bordered);

    return new RealCartEntryViewModelFactory(context,
        perUnitFormatter,
        voidCompSettings,
        res,
        config,
        longDurationFormatter,
        currentTimeZone,
        smallCaptionTimeFormatter);
  }

  /**
   * These qualifiers keep bindings of the same type apart. An injection point with no qualifier
   * matches none of the three qualified CartEntryViewModelFactory bindings, and an unmatched
   * request is an error when the graph is built.
   */
  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface Cart {
  }

  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface TwoTone {
  }

  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface Checkout {
  }

  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface SplitTicket {
  }
}
