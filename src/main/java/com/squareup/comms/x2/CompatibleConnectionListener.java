package com.squareup.comms.x2;

import com.squareup.comms.RemoteBusConnection;
import com.squareup.wire.Message;

/**
 * Receives notifications about whether the connection to the peer is compatible.
 *
 * @param <Remote> The type of the message exchanged with the remote end of the bus
 */
public interface CompatibleConnectionListener<Remote extends Message> {
    /**
     * The bus connection is compatible with the peer.
     *
     * @param connection The bus connection
     * @param metadata   The parsed metadata object
     */
    void onCompatibleConnectionEstablished(RemoteBusConnection connection, Remote metadata);

    /**
     * A connection is established, but it is not compatible with the peer.
     */
    void onIncompatibleConnectionEstablished();

    /**
     * The compatible bus connection is lost.
     */
    void onCompatibleConnectionLost();

    /**
     * The incompatible bus connection is lost.
     */
    void onIncompatibleConnectionLost();
}
