package com.squareup.comms;

import com.squareup.wire.Message;
import io.reactivex.Observable;

/** One healthy connection of a {@link RemoteBus}: messages out, and the messages that come in. */
public interface RemoteBusConnection extends MessagePoster {
  /** The messages received on this connection; it completes when the connection is lost. */
  Observable<Message> observable();
}
