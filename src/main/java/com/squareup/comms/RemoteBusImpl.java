/*
 * Bridges a Channel to RemoteBus listeners through a listener whose callbacks drive a small state
 * machine. After a connect the health checker starts, and either a healthy signal or the first
 * non-health-check message received creates a RemoteBusConnectionImpl and hands it to the
 * listener. Received messages then go to that connection. Going unhealthy or disconnecting
 * notifies and drops the connection. start must be called exactly once before anything else, and
 * stop clears listener state on the IO thread before closing the channel.
 */
package com.squareup.comms;

import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.Callbacks;
import com.squareup.comms.net.Channel;
import com.squareup.comms.net.ChannelCallback;
import com.squareup.comms.net.Device;
import com.squareup.util.Preconditions;
import com.squareup.wire.Message;

import java.util.concurrent.Executor;

import shadow.timber.log.Timber;

/** Implementation of {@link RemoteBus} on top of a {@link Channel}. */
public final class RemoteBusImpl implements RemoteBus, MessagePoster {
  private final IoThread ioThread;
  private final Channel channel;
  private final HealthChecker healthChecker;
  private final Serializer serializer;

  /**
   * Never reset, so a stopped bus cannot be started again.
   */
  private boolean started = false;
  private Executor callbackExecutor;
  private ConnectionListener connectionListener;
  /**
   * Non-null only while the state is HEALTHY: set on entering HEALTHY and cleared on leaving it
   * through unhealthy or disconnect.
   */
  private RemoteBusConnectionImpl connection;

  private Device device;

  public RemoteBusImpl(IoThread ioThread, Channel channel, Serializer serializer, HealthChecker healthChecker) {
    this.ioThread = ioThread;
    this.channel = channel;
    this.healthChecker = healthChecker;
    this.serializer = serializer;
  }

  @Override public void start(ConnectionListener connectionListener, Executor callbackExecutor) {
    Preconditions.checkState(!started, "Duplicate call to start detected");
    Timber.tag(RemoteBusImpl.class.getSimpleName()).d("RemoteBusImpl starting");
    started = true;

    // Only the listener is wrapped, while each connection gets the raw executor.
    this.connectionListener =
            Callbacks.serializedConnectionListener(callbackExecutor, connectionListener);
    this.callbackExecutor = callbackExecutor;
    channel.start(new ChannelListener());
  }

  @Override public void stop() {
    // The health checker is stopped and the listener fields are cleared on the IO thread, and this
    // waits for that before the channel is closed.
    ioThread.postAndWait(() -> {
      Timber.tag(RemoteBusImpl.class.getSimpleName()).d("RemoteBusImpl stopping");
      healthChecker.stop();
      connectionListener = null;
      callbackExecutor = null;
    });

    channel.close();
  }

  @Override public void post(final Message message) {
    ioThread.post(() -> {
      // Serializing and sending both run on the IO thread, and post returns at once.
      byte[] bytes = serializer.serialize(message);
      channel.send(bytes, 0, bytes.length);
    });
  }

  private enum State {
    START, CONNECTED, HEALTHY, UNHEALTHY, DISCONNECTED,
  }

  private class ChannelListener implements ChannelCallback {

    private State state = State.START;

    @Override public void onConnected(final Device device) {
      RemoteBusImpl.this.device = device;
      transitionTo("RemoteBusImpl.onConnected", State.CONNECTED);
      // The serializer is reset for each new connection, before any data on it is consumed.
      RemoteBusImpl.this.serializer.reset();
      RemoteBusImpl.this.healthChecker.start(RemoteBusImpl.this,
          Callbacks.serializedHealthCheckerCallback(ioThread, new HealthChecker.Callback() {
            @Override public void onHealthy() {
              // Repeated healthy signals are ignored, and so is one arriving after onReceive has
              // already reached HEALTHY, so the listener gets one onConnected per healthy period.
              if (state != State.HEALTHY) {
                transitionTo("RemoteBusImpl.onHealthy", State.HEALTHY);
                connection = new RemoteBusConnectionImpl(RemoteBusImpl.this, callbackExecutor);
                connectionListener.onConnected(connection, device);
              }
            }

            @Override public void onUnhealthy() {
              if (state == State.HEALTHY) {
                transitionTo("RemoteBusImpl.onUnhealthy", State.UNHEALTHY);
                connection.onDisconnected();
                connection = null;
              }
              // A disconnect is requested on every unhealthy signal, even when no connection was
              // ever reported.
              channel.disconnect();
            }
          }));
    }

    @Override public void onDisconnected() {
      Timber.tag(RemoteBusImpl.class.getSimpleName()).d("RemoteBusImpl stopping HealthChecker from onDisconnected");
      healthChecker.stop();
      // transitionTo returns the old state, so the connection is torn down only if one was handed
      // out.
      if (transitionTo("RemoteBusImpl.onDisconnected", State.DISCONNECTED) == State.HEALTHY) {
        connection.onDisconnected();
        connection = null;
      }
    }

    @Override public void onReceive(byte[] data, int offset, int length) {
      for (Message message : serializer.consume(data, offset, length)) {
        // Health check messages are consumed here and never reach the connection.
        if (healthChecker.tryConsumeMessage(RemoteBusImpl.this, message)) continue;
        if (state != State.HEALTHY) {
          // After stop the listener is null, and the rest of this batch is dropped.
          if (connectionListener == null) return;
          transitionTo("RemoteBusImpl.onReceive", State.HEALTHY);
          connection = new RemoteBusConnectionImpl(RemoteBusImpl.this, callbackExecutor);
          connectionListener.onConnected(connection, device);
        }
        connection.onNext(message);
      }
    }

    @Override public void onError(Exception e) {
      Timber.tag(RemoteBusImpl.class.getSimpleName()).e(e, "Comms error");
    }

    /** Moves to {@code newState} and returns the previous state. */
    private State transitionTo(String label, State newState) {
      Timber.tag(RemoteBusImpl.class.getSimpleName()).d("%s: %s -> %s", label, state, newState);
      State old = state;
      state = newState;
      return old;
    }
  }
}
