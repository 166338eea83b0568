package com.squareup.shared.catalog.engines.itemoptionassignment;

/** An item option and one of its values, by id. Pairs with the same ids are equal. */
public final class OptionValueIdPair {
  public final String optionId;
  public final String valueId;

  public OptionValueIdPair(String optionId, String valueId) {
    this.optionId = optionId;
    this.valueId = valueId;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof OptionValueIdPair)) {
      return false;
    }
    OptionValueIdPair other = (OptionValueIdPair) o;
    return optionId.equals(other.optionId) && valueId.equals(other.valueId);
  }

  @Override public int hashCode() {
    return 31 * optionId.hashCode() + valueId.hashCode();
  }

  @Override public String toString() {
    return "OptionValueIdPair{" + optionId + "=" + valueId + "}";
  }
}
