/*
 * Opens outgoing TCP connections to one remote host and port and retries failed attempts with a
 * growing delay. requestConnection schedules a Connector on the IoThread. Each Connector opens a
 * SocketChannel in its constructor and records it in pendingChannels. When it runs, it binds,
 * connects in blocking mode with a bounded timeout, switches to non-blocking and hands a
 * SocketConnection to the callback. A failure is reported to the failure listener, the socket is
 * closed and a new Connector is scheduled with retry + 1. close marks the factory closed and
 * closes the channels still pending, and createConnector then stops the retry chain.
 */
package com.squareup.comms.net.socket;

import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.ConnectionFactory;
import com.squareup.comms.net.Device;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import shadow.timber.log.Timber;

/**
 * A factory that can be used as a client, connecting to a server.
 */
public final class ClientConnectionFactory implements ConnectionFactory {
    /**
     * Upper bound for each blocking connect attempt.
     */
    private static final int CONNECT_TIMEOUT_MS = 1000;
    /**
     * Delay added per retry before the cap is applied.
     */
    private static final int MIN_RECONNECT_TIMEOUT_MS = 100;

    private final IoThread ioThread;
    private final String localHost;
    private final String remoteHost;
    private final int remotePort;
    /**
     * Caps the retry delay; the four-argument constructor passes 0, so there every retry is
     * scheduled with no delay.
     */
    private final int maxReconnectTimeoutMs;

    /**
     * Sockets opened by Connectors that have not yet been handed off or closed; close walks this
     * list.
     */
    private final List<SocketChannel> pendingChannels;
    private final SocketConnectionFailureListener socketConnectionFailureListener;

    private boolean closed;
    private Callback callback;

    /**
     * Creates a new connection factory that will bind to a CLIENT port on the
     * given local address and connect to the given remote address.  IO events
     * are processed by the IoThread specified.
     */
    public ClientConnectionFactory(IoThread ioThread, String local, String remoteHost,
                                   int remotePort) {
        this(ioThread, local, remoteHost, remotePort, 0,
                new SocketConnectionFailureListener.NoSocketConnectionErrorListener());
    }

    /**
     * Creates a new connection factory that will bind to a CLIENT port on the
     * given <code>localHost</code> and connect to the given remote address.
     * IO events are processed by the IoThread specified.
     * If the client connection fails, it is retried after a delay that grows by
     * <code>MIN_RECONNECT_TIMEOUT_MS</code> per retry, capped at
     * <code>maxReconnectTimeoutMs</code>.
     */
    public ClientConnectionFactory(IoThread ioThread, String localHost, String remoteHost,
                                   int remotePort,
                                   int maxReconnectTimeoutMs,
                                   SocketConnectionFailureListener socketConnectionFailureListener) {
        this.ioThread = ioThread;
        this.pendingChannels = new ArrayList<>();

        this.localHost = localHost;
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;

        this.maxReconnectTimeoutMs = maxReconnectTimeoutMs;
        this.socketConnectionFailureListener = socketConnectionFailureListener;
    }

    @Override
    public void setCallback(Callback callback) {
        // Throws IllegalStateException once the factory is closed.
        checkNotClosed();
        this.callback = callback;
    }

    @Override
    public void requestConnection() {
        checkNotClosed();
        Timber.tag("ClientConnectionFactory").d("Client, new connection requested");
        // Each call starts a fresh chain at retry 0 even if one is already scheduled, so two calls
        // can yield two connections.
        createConnector(0);
    }

    @Override
    public void close() {
        // A second close returns here, even if the first one threw while closing a channel.
        if (closed) {
            return;
        }

        closed = true;
        try {
            for (SocketChannel c : pendingChannels) {
                c.close();
            }
            Timber.tag("ClientConnectionFactory").d("Client connection factory shut down");
        } catch (IOException x) {
            throw new RuntimeException(x);
        }
    }

    private void createConnector(int retry) {
        if (closed) {
            Timber.tag("ClientConnectionFactory")
                    .d("Ignoring connnection request, factory is closed");
            return;
        }

        // Example: with a 1000 ms cap, retry 3 waits min(1000, 300) = 300 ms and retry 15 waits
        // 1000 ms; retry 0 always waits 0 ms.
        int timeout = Math.min(maxReconnectTimeoutMs, (MIN_RECONNECT_TIMEOUT_MS * retry));
        // The callback is captured now, so a later setCallback does not reach Connectors already
        // scheduled.
        Connector connector = new Connector(retry, callback);
        ioThread.schedule(connector, timeout, TimeUnit.MILLISECONDS);
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("The factory is closed!");
        }
    }

    private final class Connector implements Runnable {
        private final int retry;
        private final Callback callback;

        private final SocketChannel socket;

        Connector(int retry, Callback callback) {
            this.retry = retry;
            this.callback = callback;
            try {
                // Opening here puts the socket in pendingChannels from scheduling time, so close
                // can close it before run; an open failure escapes unchecked to the caller of
                // createConnector.
                this.socket = SocketChannel.open();
            } catch (IOException x) {
                throw new RuntimeException(x);
            }
            pendingChannels.add(this.socket);
        }

        @Override
        public void run() {
            try {
                // Port 0 lets the system choose the local port; a null localHost binds the
                // wildcard address.
                InetSocketAddress local = localHost == null ? new InetSocketAddress(0)
                        : new InetSocketAddress(localHost, 0);
                InetSocketAddress remote = new InetSocketAddress(remoteHost, remotePort);
                Timber.tag("ClientConnectionFactory")
                        .v("Binding client to: %s, connecting to %s, retry: %d",
                                local, remote, retry);

                // Bind to the given local address and connect.
                socket.socket().bind(local);
                // The channel is still in blocking mode here, which this timed connect requires.
                socket.socket().connect(remote, CONNECT_TIMEOUT_MS);
                // Switched only after connecting, because SocketConnection registers the channel
                // with the IoThread's selector.
                socket.configureBlocking(false);
                callback.onNewConnection(new SocketConnection(ioThread, socket), Device.VOID_DEVICE);
                pendingChannels.remove(this.socket);
            } catch (IOException x) {
                Timber.tag("ClientConnectionFactory")
                        .v("Client connection failure (%s), attempting reconnect", x.toString());

                // Receives the error text and this attempt's retry count, which starts at 0.
                socketConnectionFailureListener.onError(x.toString(), retry);
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // ignored.
                }
                pendingChannels.remove(this.socket);
                // Continues the chain; createConnector returns without scheduling once the factory
                // is closed.
                createConnector(retry + 1);
            }
        }

        @Override
        public String toString() {
            return String.format(
                    Locale.US,
                    "Connector[%d]: %s -> %s:%d",
                    hashCode(),
                    localHost,
                    remoteHost,
                    remotePort
            );
        }
    }

}
