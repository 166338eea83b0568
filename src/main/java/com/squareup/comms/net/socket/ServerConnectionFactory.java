package com.squareup.comms.net.socket;

import com.squareup.comms.common.IoCompletion;
import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.ConnectionFactory;
import com.squareup.comms.net.Device;
import com.squareup.util.Preconditions;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import shadow.timber.log.Timber;

/**
 * A {@link ConnectionFactory} implementation that can be used as a server.
 * The factory listens on the given port and calls back to the callback
 * provided.
 */
public final class ServerConnectionFactory implements ConnectionFactory {
  /**
   * Step for each retry in the acceptor restart delay, in milliseconds.
   */
  private static final int MIN_RECONNECT_TIMEOUT_MS = 100;

  private final IoThread ioThread;
  private final int maxReconnectTimeoutMs;

  private ServerSocketChannel listenSocket;
  private SelectionKey selectionKey;
  private boolean started;
  private boolean closed;
  private ConnectionFactory.Callback callback;
  private String host;
  private int port;

  /**
   * Creates a new connection factory that will bind to a SERVER port on
   * the given port and listen for new connections.
   */
  public ServerConnectionFactory(IoThread ioThread, String host, int port) {
    // A maximum of 0 makes every acceptor restart happen with no delay.
    this (ioThread, host, port, 0);
  }

  /**
   * Creates a new connection factory that will bind to a SERVER port on
   * the given port and listen for new connections.
   *
   * If starting the acceptor fails, it is retried after a delay that grows by
   * <code>MIN_RECONNECT_TIMEOUT_MS</code> per retry, capped at
   * <code>maxReconnectTimeoutMs</code>.
   */
  public ServerConnectionFactory(IoThread ioThread, String host, int port,
      int maxReconnectTimeoutMs) {
    this.ioThread = ioThread;
    this.host = host;
    this.port = port;

    this.maxReconnectTimeoutMs = maxReconnectTimeoutMs;
  }

  // ConnectionFactory implementation.
  @Override public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override public void requestConnection() {
    // Only the first request starts listening. The acceptor keeps accepting on its own, so
    // repeated requests, for example after every disconnect, are ignored.
    if (started) {
      return;
    }
    started = true;
    createAcceptor(0);
  }

  @Override public void close() {
    if (closed) {
      return;
    }

    closed = true;
    try {
      if (selectionKey != null) {
        // The key is cancelled and a selection run before the socket is closed. NIO only
        // deregisters a cancelled key at the next selection operation.
        selectionKey.cancel();
        selectionKey = null;
        ioThread.selectNow();
      }
      if (listenSocket != null) {
        listenSocket.close();
        listenSocket = null;
      }
      Timber.tag("ServerConnectionFactory").d("Server connection factory shut down");
    } catch (IOException | ClosedSelectorException x) {
      throw new RuntimeException(x);
    }
  }

  private void createAcceptor(int retry) {
    if (closed) {
      Timber.tag("ServerConnectionFactory")
          .d("Ignoring acceptor request, factory is closed");
      return;
    }

    // Same delay rule as the client: min(max, 100 * retry), e.g. 0 ms, then 100 ms, then 200 ms
    // until the cap.
    int timeout = Math.min(maxReconnectTimeoutMs, (MIN_RECONNECT_TIMEOUT_MS * retry));
    // The callback is captured when the acceptor is scheduled, not when it runs.
    Acceptor acceptor = new Acceptor(retry, callback);
    ioThread.schedule(acceptor, timeout, TimeUnit.MILLISECONDS);
  }

  private final class Acceptor implements Runnable {
    private final int retry;
    private final Callback callback;

    Acceptor(int retry, Callback callback) {
      this.retry = retry;
      this.callback = callback;
    }

    @Override public void run() {
      // The factory may have been closed while this acceptor waited for its delay.
      if (closed) {
        return;
      }
      try {
        // With no host, the server listens on the wildcard address.
        InetSocketAddress endpoint = host == null ? new InetSocketAddress(port)
            : new InetSocketAddress(host, port);
        listenSocket = ServerSocketChannel.open();
        // The channel must be non-blocking before it can be registered with the selector.
        listenSocket.configureBlocking(false);
        listenSocket.socket().bind(endpoint);
        Timber.tag("ServerConnectionFactory")
            .d(
                "Server starting on port: %d",
                listenSocket.socket().getLocalPort());
        postAccept();
      } catch (IOException x) {
        Timber.tag("ServerConnectionFactory").d(
            "Failed to start acceptor: [%s], retrying ...",
            x.getMessage());
        if (listenSocket != null) {
          try {
            listenSocket.close();
          } catch (IOException ignored) {
            // ignored.
          }
        }
        createAcceptor(retry + 1);
      }
    }

    @Override public String toString() {
      return String.format(
          Locale.US,
          "Acceptor[%d]: %s:%d",
          hashCode(),
          host,
          port
      );
    }

    private void postAccept() {
      ioThread.register(listenSocket, SelectionKey.OP_ACCEPT, new IoCompletion() {
        @Override
        public void onReady(SelectionKey selectionKey) throws IOException {
          Preconditions.checkState(
              selectionKey.interestOps() == SelectionKey.OP_ACCEPT,
              "Unexpected interest ops: %d",
              selectionKey.interestOps());

          // It's imperative that we always keep this so that we can cancel it later.
          ServerConnectionFactory.this.selectionKey = selectionKey;

          SocketChannel socket = listenSocket.accept();
          socket.configureBlocking(false);
          callback.onNewConnection(new SocketConnection(ioThread, socket), Device.VOID_DEVICE);
          // Register again so the next incoming connection is accepted.
          postAccept();
        }

        @Override public void onError(IOException x) {
          try {
            listenSocket.close();
          } catch (IOException ignored) {
            // ignored.
          }
          // On a selector error the listening socket is dropped and listening restarts with a
          // longer delay. started stays true, so requestConnection will not start a second
          // acceptor.
          createAcceptor(retry + 1);
        }
      });
    }
  }
}
