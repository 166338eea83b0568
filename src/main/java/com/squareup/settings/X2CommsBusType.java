package com.squareup.settings;

/**
 * How the two screens of a device talk: over the local bus, or to the remote host kept in the
 * device settings.
 */
public enum X2CommsBusType {
  LOCAL,
  REMOTE;

  public static X2CommsBusType defaultType() {
    return LOCAL;
  }
}
