/*
 * Keeps at most one live Connection and forwards its traffic to a ChannelCallback, doing its state
 * changes inside tasks posted to the IoThread. start installs a ConnectionFactoryListener, wrapped
 * by Callbacks.serializedFactoryCallback, and asks the factory for a connection. Each new
 * connection replaces the current one, gets its own ConnectionListener and is started. An error or
 * remote disconnect closes it and, unless the channel is closed, requests another. close and
 * disconnect block the caller until their task has run, and close then shuts the IoThread down.
 */
package com.squareup.comms.net;

import com.squareup.comms.common.IoThread;

import java.io.IOException;

import shadow.timber.log.Timber;

public final class Channel {
  private final IoThread ioThread;
  private final ConnectionFactory connectionFactory;

  private ChannelCallback callback;
  private Connection connection;
  private boolean closed;

  public Channel(IoThread ioThread, ConnectionFactory connectionFactory) {
    this.connectionFactory = connectionFactory;
    this.ioThread = ioThread;
  }

  /**
   * Returns before the setup runs; the callback field is only assigned inside the posted task.
   */
  public void start(final ChannelCallback callback) {
    Timber.tag("Channel").d("Starting channel");
    ioThread.post(new Runnable() {
      @Override public void run() {
        Channel.this.callback = callback;
        Channel.this.connectionFactory.setCallback(
            Callbacks.serializedFactoryCallback(ioThread, new ConnectionFactoryListener()));
        Channel.this.connectionFactory.requestConnection();
        Timber.tag("Channel").d("Channel started");
      }
    });
  }

  public void close() {
    // Wait for the thread to do the close.
    ioThread.postAndWait(new Runnable() {
      @Override public void run() {
        Timber.tag("Channel").d("Closing channel: %s", connection);
        // Set before the factory is closed, so a connection that still arrives through
        // ConnectionFactoryListener is closed at once instead of adopted.
        closed = true;
        connectionFactory.close();
        if (connection != null) {
          connection.close();
          connection = null;
          callback.onDisconnected();
        }
      }
    });
    // Runs after postAndWait has returned, so the teardown task has finished before the thread is
    // closed.
    ioThread.close();
    Timber.tag("Channel").d("Channel closed: %s", connection);
  }

  /**
   * The array is only captured here, not copied, so its contents are read when the posted task
   * runs.
   */
  public void send(final byte[] buffer, final int offset, final int count) {
    ioThread.post(new Runnable() {
      @Override public void run() {
        if (connection == null) {
          // Without a connection the data is dropped and the problem is reported through onError
          // rather than thrown to the caller.
          callback.onError(new IOException("Can't send messages, not connected"));
          return;
        }
        connection.send(buffer, offset, count);
      }
    });
  }

  public void disconnect() {
    Timber.tag("Channel").d("Disconnecting and reconnecting");
    ioThread.postAndWait(new Runnable() {
      @Override public void run() {
        // Does nothing after close or while no connection is held; otherwise it drops the link and
        // immediately asks for a new one.
        if (!closed && connection != null) {
          connection.close();
          connection = null;
          callback.onDisconnected();
          connectionFactory.requestConnection();
        }
      }
    });
  }

  /**
   * Bound to one connection: it forwards received data, but teardown changes the channel's state
   * only while that connection is still the current one.
   */
  private class ConnectionListener implements ConnectionCallback {
    /*
     * Identity comparison on the connection prevents spurious onError calls from connections
     * which were closed as a result of the reception of a new connection.
     */
    private Connection targetConnection;

    ConnectionListener(Connection targetConnection) {
      this.targetConnection = targetConnection;
    }

    @Override public void onReceive(byte[] buffer, int offset, int count) {
      callback.onReceive(buffer, offset, count);
    }

    @Override public void onError(Exception e) {
      Timber.tag("Channel")
          .d(
              "Error, closing connection: %s. Message: %s",
              connection,
              e.getMessage());
      closeAndReconnect();
    }

    @Override public void onDisconnect() {
      Timber.tag("Channel")
          .d(
              "Remote endpoint disconnected, closing connection: %s",
              connection);
      closeAndReconnect();
    }

    private void closeAndReconnect() {
      targetConnection.close();
      // Example: if connection A errors after B replaced it, A is closed again but connection,
      // onDisconnected and the reconnect request are left untouched.
      if (connection == targetConnection) {
        connection = null;
        callback.onDisconnected();
        if (!closed) {
          connectionFactory.requestConnection();
        }
      }
    }
  }

  private class ConnectionFactoryListener implements ConnectionFactory.Callback {

    @Override public void onNewConnection(Connection newConnection, Device remoteDevice) {
      Timber.tag("Channel").d("New connection established: %s", newConnection);
      if (closed) {
        newConnection.close();
        return;
      }
      // The old connection is reported via onDisconnected before the new one via onConnected, so
      // the callback sees the events in that order.
      if (connection != null) {
        Timber.tag("Channel").d("Closing connection: %s", connection);
        connection.close();
        callback.onDisconnected();
      }

      connection = newConnection;
      connection.setCallback(
          Callbacks.serializedConnectionCallback(ioThread, new ConnectionListener(newConnection)));
      callback.onConnected(remoteDevice);

      // A connection arriving after close() is closed above, so its read loop is only started
      // while the channel is open.
      if (!closed) {
        connection.start();
      }
    }
  }
}
