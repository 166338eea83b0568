/*
 * Immutable checkout settings built through Builder, whose constructor requires a non-null amount.
 * All other settings are optional: the flags default to false, the note and tip settings to null,
 * and the additional payment types to none. build copies the builder's payment-type set into an
 * unmodifiable set, so later builder changes do not reach an instance already built. The
 * deprecated alwaysRequireSignature sets the same collectSignature flag and also records that it
 * was used.
 */
package com.squareup.sdk.reader.checkout;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** What a checkout charges and how its screens behave. */
public final class CheckoutParameters {
  private final Money amountMoney;
  private final String note;
  private final boolean skipReceipt;
  private final boolean collectSignature;
  private final boolean usedDeprecatedAlwaysRequireSignature;
  private final boolean allowSplitTender;
  private final boolean delayCapture;
  private final TipSettings tipSettings;
  private final Set<AdditionalPaymentType> additionalPaymentTypes;

  private CheckoutParameters(Builder builder) {
    amountMoney = builder.amountMoney;
    note = builder.note;
    skipReceipt = builder.skipReceipt;
    collectSignature = builder.collectSignature;
    usedDeprecatedAlwaysRequireSignature = builder.usedDeprecatedAlwaysRequireSignature;
    allowSplitTender = builder.allowSplitTender;
    delayCapture = builder.delayCapture;
    tipSettings = builder.tipSettings;
    // An empty builder set gives noneOf, any other an EnumSet copy; either way the result is
    // wrapped unmodifiable and shares nothing with the builder's set.
    additionalPaymentTypes = Collections.unmodifiableSet(
        builder.additionalPaymentTypes.isEmpty() ? EnumSet.noneOf(AdditionalPaymentType.class)
            : EnumSet.copyOf(builder.additionalPaymentTypes));
  }

  public static Builder newBuilder(Money amountMoney) {
    return new Builder(amountMoney);
  }

  public Money getAmountMoney() {
    return amountMoney;
  }

  public String getNote() {
    return note;
  }

  public boolean getSkipReceipt() {
    return skipReceipt;
  }

  public boolean getCollectSignature() {
    return collectSignature;
  }

  /** True when the caller set the signature through {@link Builder#alwaysRequireSignature}. */
  public boolean getUsedDeprecatedAlwaysRequireSignature() {
    return usedDeprecatedAlwaysRequireSignature;
  }

  public boolean getAllowSplitTender() {
    return allowSplitTender;
  }

  public boolean getDelayCapture() {
    return delayCapture;
  }

  /** Null when the checkout asks for no tip. */
  public TipSettings getTipSettings() {
    return tipSettings;
  }

  public Set<AdditionalPaymentType> getAdditionalPaymentTypes() {
    return additionalPaymentTypes;
  }

  public static final class Builder {
    /**
     * note accepts a length of 500 and rejects 501 with IllegalArgumentException; length counts
     * UTF-16 chars, so a character outside the basic plane counts as two.
     */
    private static final int MAX_NOTE_LENGTH = 500;

    private final Money amountMoney;
    private String note;
    private boolean skipReceipt;
    private boolean collectSignature;
    private boolean usedDeprecatedAlwaysRequireSignature;
    private boolean allowSplitTender;
    private boolean delayCapture;
    private TipSettings tipSettings;
    private final Set<AdditionalPaymentType> additionalPaymentTypes =
        EnumSet.noneOf(AdditionalPaymentType.class);

    private Builder(Money amountMoney) {
      if (amountMoney == null) throw new NullPointerException("amountMoney == null");
      this.amountMoney = amountMoney;
    }

    public Builder note(String note) {
      // A null note passes the check and clears any note set before.
      if (note != null && note.length() > MAX_NOTE_LENGTH) {
        throw new IllegalArgumentException("note is longer than " + MAX_NOTE_LENGTH);
      }
      this.note = note;
      return this;
    }

    public Builder skipReceipt(boolean skipReceipt) {
      this.skipReceipt = skipReceipt;
      return this;
    }

    public Builder collectSignature(boolean collectSignature) {
      this.collectSignature = collectSignature;
      return this;
    }

    /** @deprecated use {@link #collectSignature(boolean)}. */
    @Deprecated
    public Builder alwaysRequireSignature(boolean alwaysRequireSignature) {
      // Nothing here resets the flag, so it stays true even if collectSignature is called
      // afterwards.
      this.usedDeprecatedAlwaysRequireSignature = true;
      return collectSignature(alwaysRequireSignature);
    }

    public Builder allowSplitTender(boolean allowSplitTender) {
      this.allowSplitTender = allowSplitTender;
      return this;
    }

    /** Authorizes the card now and leaves the capture to the server later. */
    public Builder delayCapture(boolean delayCapture) {
      this.delayCapture = delayCapture;
      return this;
    }

    public Builder tipSettings(TipSettings tipSettings) {
      this.tipSettings = tipSettings;
      return this;
    }

    public Builder additionalPaymentTypes(AdditionalPaymentType... types) {
      // The types replace the earlier ones rather than adding to them, so the last call wins;
      // repeated values collapse, and a null element throws NullPointerException from the EnumSet.
      additionalPaymentTypes.clear();
      Collections.addAll(additionalPaymentTypes, types);
      return this;
    }

    /**
     * Same replacement as the varargs form; the elements are copied, so later changes to the
     * caller's set do not reach the builder.
     */
    public Builder additionalPaymentTypes(Set<AdditionalPaymentType> types) {
      additionalPaymentTypes.clear();
      additionalPaymentTypes.addAll(types);
      return this;
    }

    /**
     * The builder can be reused after build, since each instance takes its own copy of the payment
     * types.
     */
    public CheckoutParameters build() {
      return new CheckoutParameters(this);
    }
  }
}
