package com.squareup.comms.net;

/** The device at the other end of a connection. */
public final class Device {
  /** The device of a plain socket connection, which tells nothing about its other end. */
  public static final Device VOID_DEVICE = new Device("void");

  private final String name;

  private Device(String name) {
    this.name = name;
  }

  @Override public String toString() {
    return "Device(" + name + ")";
  }
}
