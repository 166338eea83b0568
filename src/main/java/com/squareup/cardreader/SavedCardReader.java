/*
 * Holds a paired reader's name, last four serial digits and MAC address as immutable public
 * fields, created only through Builder. Builder setters return the builder so calls can be
 * chained. Any field never set stays null. equals and hashCode compare the same three fields with
 * null-tolerant checks, so two readers with equal values match in sets and maps.
 */
package com.squareup.cardreader;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** A paired reader as the app remembers it across launches: its name, serial digits and address. */
public final class SavedCardReader {
  /** The preference that holds the saved readers, keyed by MAC address. */
  @Qualifier @Retention(RUNTIME) public @interface SavedCardReaderStore {
  }

  public final String name;
  public final String serialNumberLast4;
  public final String macAddress;

  private SavedCardReader(Builder builder) {
    this.name = builder.name;
    this.serialNumberLast4 = builder.serialNumberLast4;
    this.macAddress = builder.macAddress;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof also rejects null, and since the class is final no subclass can make equality
    // asymmetric.
    if (!(o instanceof SavedCardReader)) return false;
    SavedCardReader that = (SavedCardReader) o;
    return java.util.Objects.equals(name, that.name)
        && java.util.Objects.equals(serialNumberLast4, that.serialNumberLast4)
        && java.util.Objects.equals(macAddress, that.macAddress);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(name, serialNumberLast4, macAddress);
  }

  @Override public String toString() {
    // Prints the three values separated by spaces; a null field appears as the text null.
    return "SavedCardReader{" + name + " " + serialNumberLast4 + " " + macAddress + "}";
  }

  public static final class Builder {
    private String name;
    private String serialNumberLast4;
    private String macAddress;

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder serialNumberLast4(String serialNumberLast4) {
      this.serialNumberLast4 = serialNumberLast4;
      return this;
    }

    public Builder macAddress(String macAddress) {
      this.macAddress = macAddress;
      return this;
    }

    /**
     * Copies the builder's current values, so later setter calls leave readers already built
     * unchanged, and one builder can produce several readers.
     */
    public SavedCardReader build() {
      return new SavedCardReader(this);
    }
  }
}
