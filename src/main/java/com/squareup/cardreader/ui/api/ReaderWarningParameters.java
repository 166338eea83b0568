/*
 * Holds the values of a reader warning or error screen, fixed once built. The nested Builder
 * collects them through chained setters, each returning the builder, and build() copies its
 * current values into a new instance. build() checks nothing, so any unset field stays null and
 * unset ids keep -1.
 */
package com.squareup.cardreader.ui.api;

import com.squareup.cardreader.CardReaderId;
import com.squareup.glyph.GlyphTypeface;

/**
 * What a reader warning or error screen shows: its kind, glyph, title and message (a string
 * resource, or text already localized), a link, the reader it is about and its default button.
 * Unset ids are -1.
 */
public final class ReaderWarningParameters {
  public final ReaderWarningType warningType;
  public final GlyphTypeface.Glyph glyph;
  public final int titleId;
  public final String localizedTitle;
  public final int messageId;
  public final String localizedMessage;
  public final String url;
  public final CardReaderId cardReaderId;
  public final ButtonDescriptor defaultButton;

  /**
   * Copies every builder field, so changing the builder later does not alter this object, though
   * objects it refers to, such as the button, are shared.
   */
  private ReaderWarningParameters(Builder builder) {
    warningType = builder.warningType;
    glyph = builder.glyph;
    titleId = builder.titleId;
    localizedTitle = builder.localizedTitle;
    messageId = builder.messageId;
    localizedMessage = builder.localizedMessage;
    url = builder.url;
    cardReaderId = builder.cardReaderId;
    defaultButton = builder.defaultButton;
  }

  /**
   * Starts with every field null apart from the two ids. Setters can be called in any order and
   * more than once, and the last value wins.
   */
  public static final class Builder {
    private ReaderWarningType warningType;
    private GlyphTypeface.Glyph glyph;
    private int titleId = -1;
    private String localizedTitle;
    private int messageId = -1;
    private String localizedMessage;
    private String url;
    private CardReaderId cardReaderId;
    private ButtonDescriptor defaultButton;

    public Builder warningType(ReaderWarningType warningType) {
      this.warningType = warningType;
      return this;
    }

    public Builder glyph(GlyphTypeface.Glyph glyph) {
      this.glyph = glyph;
      return this;
    }

    public Builder titleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    public Builder localizedTitle(String localizedTitle) {
      this.localizedTitle = localizedTitle;
      return this;
    }

    public Builder messageId(int messageId) {
      this.messageId = messageId;
      return this;
    }

    public Builder localizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder cardReaderId(CardReaderId cardReaderId) {
      this.cardReaderId = cardReaderId;
      return this;
    }

    public Builder defaultButton(ButtonDescriptor defaultButton) {
      this.defaultButton = defaultButton;
      return this;
    }

    /**
     * Can be called again after more setters; each call gives a separate instance with the values
     * set so far.
     */
    public ReaderWarningParameters build() {
      return new ReaderWarningParameters(this);
    }
  }
}
