/*
 * Runs a ping-style health check with the peer on the IO thread. start() makes a fresh
 * X2HealthState and posts a HealthCheckRunnable, which sends a HealthCheckRequest every interval
 * and records it in that state. tryConsumeMessage answers incoming requests and passes incoming
 * responses to the same state, which calls the Callback when health changes. stop() marks the
 * state stopped, and the runnable then ends on its next run.
 */
package com.squareup.comms.x2;

import com.squareup.comms.HealthChecker;
import com.squareup.comms.MessagePoster;
import com.squareup.comms.common.IoThread;
import com.squareup.comms.protos.common.HealthCheckRequest;
import com.squareup.comms.protos.common.HealthCheckResponse;
import com.squareup.util.Preconditions;
import com.squareup.wire.Message;

import java.util.concurrent.TimeUnit;

import shadow.timber.log.Timber;

/**
 * Implements a health checking protocol on top of {@link HealthCheckRequest} and {@link HealthCheckResponse}.
 */
final class X2HealthChecker implements HealthChecker {
    private static final int HEALTH_CHECK_INTERVAL_MS = 4000; // 4 seconds
    private final IoThread ioThread;
    private final int healthCheckIntervalMs;

    private X2HealthState healthState;

    X2HealthChecker(IoThread ioThread) {
        this(ioThread, HEALTH_CHECK_INTERVAL_MS);
    }

    X2HealthChecker(IoThread ioThread, int healthCheckIntervalMs) {
        this.ioThread = ioThread;
        this.healthCheckIntervalMs = healthCheckIntervalMs;
    }

    @Override
    public boolean tryConsumeMessage(MessagePoster poster, Message message) {
        // Asserts the IO thread, as stop() does too, because both read and write healthState.
        ioThread.assertIoThread();

        if (message instanceof HealthCheckRequest) {
            poster.post(new HealthCheckResponse());
            return true;
        }

        if (message instanceof HealthCheckResponse) {
            // A response is accepted only between start() and stop(). One arriving outside that
            // window fails these preconditions.
            Preconditions.nonNull(healthState, "healthState");
            Preconditions.checkState(!healthState.isStopped());
            healthState.onResponseReceived();
            return true;
        }

        return false;
    }

    @Override
    public void start(MessagePoster poster, HealthChecker.Callback callback) {
        healthState = new X2HealthState(callback);
        ioThread.post(new HealthCheckRunnable(poster, healthState));
    }

    @Override
    public void stop() {
        Timber.tag("X2HealthChecker").d("HealthChecker stop");
        ioThread.assertIoThread();
        if (healthState != null) {
            healthState.stop();
            healthState = null;
        }
    }

    /**
     * Periodically requests health checks from the peer.
     */
    private class HealthCheckRunnable implements Runnable {
        private final X2HealthState state;
        private final MessagePoster poster;

        HealthCheckRunnable(MessagePoster poster, X2HealthState state) {
            this.poster = poster;
            this.state = state;
        }

        @Override
        public void run() {
            // Each runnable holds the state it was started with, so once stop() marks that state
            // it returns here without rescheduling.
            if (state.isStopped()) return;

            try {
                poster.post(new HealthCheckRequest());
                state.onRequestSend();
            } catch (Exception e) {
                Timber.tag("X2HealthChecker").d(e, "Health check error, ignoring");
            } finally {
                // Rescheduled even when posting throws, so one failed send does not end the
                // checks. With the 4000 ms default, a request at 0 ms left unanswered is followed
                // by one at 4000 ms, and a pending count of 2 makes X2HealthState report
                // unhealthy.
                ioThread.schedule(this, healthCheckIntervalMs, TimeUnit.MILLISECONDS);
            }
        }
    }
}
