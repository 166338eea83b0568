/*
 * Decides whether a card payment should prompt for a signature, using a fixed set of merchant,
 * card and device flags. A Builder collects the flags as boxed values, so unset ones stay null.
 * build validates the required ones and copies them into the immutable determiner.
 * shouldAskForSignature then applies ordered rules to a payment amount: skip settings beat
 * everything, an issuer request beats the no-signature-required cap, and only after those does the
 * card entry method decide.
 */
package com.squareup.signature;

import com.squareup.money.MoneyMath;
import com.squareup.protos.common.Money;
import com.squareup.util.Preconditions;

/**
 * A helper class to determine if a signature should be asked
 */
public final class SignatureDeterminer {
  private final boolean hasIssuerRequestForSignature;
  private final boolean merchantAlwaysSkipSignature;
  private final boolean merchantCanAlwaysSkipSignature;
  private final boolean merchantIsAllowedToNSR;
  private final boolean merchantOptedInToNSR;
  /**
   * Read only when both NSR flags are true, which is exactly the case in which build requires it
   * to be non-null.
   */
  private final Money signatureRequiredThreshold;
  private final boolean isGiftCard;
  private final boolean isFallbackSwipe;
  private final CardEntryMethod cardEntryMethod;
  private final boolean smartReaderPresentAndRequestsSignature;
  private final boolean showSignatureForCardNotPresent;
  private final boolean showSignatureForCardOnFile;
  private final boolean forceAlwaysSkipSignatures;

  private SignatureDeterminer(Builder builder) {
    this.hasIssuerRequestForSignature = builder.hasIssuerRequestForSignature;
    this.merchantAlwaysSkipSignature = builder.merchantAlwaysSkipSignature;
    this.merchantCanAlwaysSkipSignature = builder.merchantCanAlwaysSkipSignature;
    this.merchantIsAllowedToNSR = builder.merchantIsAllowedToNSR;
    this.merchantOptedInToNSR = builder.merchantOptedInToNSR;
    this.signatureRequiredThreshold = builder.signatureRequiredThreshold;
    this.isGiftCard = builder.isGiftCard;
    this.isFallbackSwipe = builder.isFallbackSwipe;
    this.cardEntryMethod = builder.cardEntryMethod;
    this.smartReaderPresentAndRequestsSignature = builder.smartReaderPresentAndRequestsSignature;
    this.showSignatureForCardNotPresent = builder.showSignatureForCardNotPresent;
    this.showSignatureForCardOnFile = builder.showSignatureForCardOnFile;
    this.forceAlwaysSkipSignatures = builder.forceAlwaysSkipSignatures;
  }

  /**
   * Example: NSR is allowed and opted in, the threshold is 25.00, and there is no skip setting or
   * issuer request. An amount of 10.00 returns false at step 3. An amount of 25.00 is not under
   * the cap, so it falls through to step 4, where a swiped card returns true.
   */
  public boolean shouldAskForSignature(Money amount) {
   // 1. If gift card, or always skip signature device setting, return false
    if (isGiftCard
        || merchantAlwaysSkipSignature
        || forceAlwaysSkipSignatures) {
      return false;
    }

    // 2. Otherwise, if sig valid enabled then we should trust the issuer's SVR
    if (!merchantCanAlwaysSkipSignature && hasIssuerRequestForSignature) {
      return true;
    }

    // 3. Account for No Signature Required
    if (merchantIsAllowedToNSR && merchantOptedInToNSR) {
      // are we under the NSR cap? If yes, return false
      if (MoneyMath.greaterThan(signatureRequiredThreshold, amount)) {
        return false;
      }
    }

    // 4. For all else, slug back
    boolean slugBackSignature =
        cardEntryMethod == CardEntryMethod.SWIPED
            || isFallbackSwipe
            || (cardEntryMethod == CardEntryMethod.ON_FILE && showSignatureForCardOnFile)
            || (cardEntryMethod == CardEntryMethod.KEYED && showSignatureForCardNotPresent);

    // The smart reader flag can still require a signature for entry methods that the slug-back
    // test does not name, such as EMV or contactless.
    return slugBackSignature || smartReaderPresentAndRequestsSignature;
  }

  /**
   * Fields are boxed so that a setter never called leaves null, which the invariant check detects
   * for the flags it lists.
   */
  public static class Builder {
    private Boolean hasIssuerRequestForSignature;
    private Boolean merchantAlwaysSkipSignature;
    private Boolean merchantCanAlwaysSkipSignature;
    private Boolean merchantIsAllowedToNSR;
    private Boolean merchantOptedInToNSR;
    private Money signatureRequiredThreshold;
    private Boolean isGiftCard;
    private Boolean isFallbackSwipe;
    private CardEntryMethod cardEntryMethod;
    private Boolean smartReaderPresentAndRequestsSignature;
    private Boolean showSignatureForCardNotPresent;
    private Boolean showSignatureForCardOnFile;
    private Boolean forceAlwaysSkipSignatures;

    public Builder hasIssuerRequestForSignature(boolean hasIssuerRequestForSignature) {
      this.hasIssuerRequestForSignature = hasIssuerRequestForSignature;
      return this;
    }

    public Builder merchantAlwaysSkipSignature(boolean merchantAlwaysSkipSignature) {
      this.merchantAlwaysSkipSignature = merchantAlwaysSkipSignature;
      return this;
    }

    public Builder merchantCanAlwaysSkipSignature(boolean merchantCanAlwaysSkipSignature) {
      this.merchantCanAlwaysSkipSignature = merchantCanAlwaysSkipSignature;
      return this;
    }

    public Builder merchantIsAllowedToNSR(boolean merchantIsAllowedToNSR) {
      this.merchantIsAllowedToNSR = merchantIsAllowedToNSR;
      return this;
    }

    public Builder merchantOptedInToNSR(boolean merchantOptedInToNSR) {
      this.merchantOptedInToNSR = merchantOptedInToNSR;
      return this;
    }

    public Builder signatureRequiredThreshold(Money signatureRequiredThreshold) {
      this.signatureRequiredThreshold = signatureRequiredThreshold;
      return this;
    }

    public Builder isGiftCard(boolean isGiftCard) {
      this.isGiftCard = isGiftCard;
      return this;
    }

    public Builder isFallbackSwipe(boolean isFallbackSwipe) {
      this.isFallbackSwipe = isFallbackSwipe;
      return this;
    }

    public Builder cardEntryMethod(CardEntryMethod cardEntryMethod) {
      this.cardEntryMethod = cardEntryMethod;
      return this;
    }

    public Builder smartReaderPresentAndRequestsSignature(boolean present) {
      this.smartReaderPresentAndRequestsSignature = present;
      return this;
    }

    public Builder showSignatureForCardNotPresent(boolean showSignatureForCardNotPresent) {
      this.showSignatureForCardNotPresent = showSignatureForCardNotPresent;
      return this;
    }

    public Builder showSignatureForCardOnFile(boolean showSignatureForCardOnFile) {
      this.showSignatureForCardOnFile = showSignatureForCardOnFile;
      return this;
    }

    public Builder forceAlwaysSkipSignatures(boolean forceAlwaysSkipSignatures) {
      this.forceAlwaysSkipSignatures = forceAlwaysSkipSignatures;
      return this;
    }

    /**
     * Validation runs before construction, so a bad combination fails here rather than later
     * inside shouldAskForSignature.
     */
    public SignatureDeterminer build() {
      checkSignatureDeterminerInvariants();
      return new SignatureDeterminer(this);
    }

    private void checkSignatureDeterminerInvariants() {
      Preconditions.nonNull(hasIssuerRequestForSignature, "hasIssuerRequestForSignature");
      Preconditions.nonNull(merchantIsAllowedToNSR, "merchantIsAllowedToNSR");
      Preconditions.nonNull(merchantOptedInToNSR, "merchantOptedInToNSR");
      Preconditions.nonNull(isGiftCard, "isGiftCard");
      Preconditions.nonNull(isFallbackSwipe, "isFallbackSwipe");
      Preconditions.nonNull(
          smartReaderPresentAndRequestsSignature, "smartReaderPresentAndRequestsSignature");
      Preconditions.nonNull(
          showSignatureForCardNotPresent, "showSignatureForCardNotPresent");
      Preconditions.nonNull(
          showSignatureForCardOnFile, "showSignatureForCardOnFile");

      // A gift card must use one of the three entry methods that step 4 tests.
      // shouldAskForSignature returns false for gift cards at step 1 regardless, so this check
      // only restricts the inputs.
      if (isGiftCard) {
        Preconditions.checkState(cardEntryMethod == CardEntryMethod.SWIPED
                || cardEntryMethod == CardEntryMethod.KEYED
                || cardEntryMethod == CardEntryMethod.ON_FILE,
            "Must be swiped, on file, or keyed (CNP) if gift card");
      }

      // The threshold is required only when step 3 will compare against it; otherwise it may stay
      // null.
      if (merchantIsAllowedToNSR && merchantOptedInToNSR) {
        Preconditions.nonNull(signatureRequiredThreshold, "signatureRequiredThreshold");
      }
    }
  }

  /**
   * Step 4 does not test EMV, CONTACTLESS or UNKNOWN_ENTRY_METHOD. For those methods, once steps 1
   * to 3 pass without returning, the answer rests on the fallback-swipe and smart reader flags.
   */
  public enum CardEntryMethod {
    UNKNOWN_ENTRY_METHOD,
    SWIPED,
    KEYED,
    EMV,
    CONTACTLESS,
    ON_FILE;
  }
}
