/*
 * Holds a signer name and card issuer agreement text, and appends a signature block to a
 * ThermalBitmapBuilder: a tall gap, the signature line, then each non-blank text centered under a
 * small space. equals and hashCode compare both strings, so two sections with the same texts are
 * interchangeable.
 */
package com.squareup.print.papersig;

import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

/**
 * Represents the content required to render a signature block on a receipt: the signer's name and
 * a card issuer agreement text.
 */
public class SignatureSection {
  public final String name;
  public final String cardIssuerAgreement;

  public SignatureSection(String name, String cardIssuerAgreement) {
    // A null name becomes empty and is then skipped when rendering; the agreement is instead
    // passed through Preconditions.nonNull.
    this.name = Strings.nullToEmpty(name);
    this.cardIssuerAgreement = Preconditions.nonNull(cardIssuerAgreement, "cardIssuerAgreement");
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    // Two stacked spaces, extra-large then large, leave blank paper above the signature line.
    builder.space(ThermalBitmapBuilder.SpaceSize.EXTRA_LARGE);
    builder.space(ThermalBitmapBuilder.SpaceSize.LARGE);
    builder.signatureLine();
    if (!Strings.isBlank(name)) {
      builder.space(ThermalBitmapBuilder.SpaceSize.SMALL);
      builder.centeredText(name);
    }
    if (!Strings.isBlank(cardIssuerAgreement)) {
      builder.space(ThermalBitmapBuilder.SpaceSize.SMALL);
      builder.centeredText(cardIssuerAgreement);
    }
  }

  @Override @SuppressWarnings("SimplifiableIfStatement")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SignatureSection that = (SignatureSection) o;

    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (cardIssuerAgreement != null ? !cardIssuerAgreement.equals(that.cardIssuerAgreement)
        : that.cardIssuerAgreement != null) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // Standard 31-multiplier combination over the same two fields that equals compares, so equal
    // sections hash alike.
    result = 31 * result + (cardIssuerAgreement != null ? cardIssuerAgreement.hashCode() : 0);
    return result;
  }
}
