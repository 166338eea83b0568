package com.squareup.comms;

import com.squareup.comms.net.Device;

/** Told of each healthy connection of a {@link RemoteBus}, and of the device at its other end. */
public interface ConnectionListener {
  void onConnected(RemoteBusConnection connection, Device device);
}
