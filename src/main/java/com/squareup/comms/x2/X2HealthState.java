package com.squareup.comms.x2;

import com.squareup.comms.HealthChecker;

/**
 * Keeps track of the health of the connection to the peer.
 */
class X2HealthState {
    /**
     * Starts false, so the first response always reports onHealthy, and onUnhealthy can only
     * follow a healthy period.
     */
    private boolean healthy;

    // number of unanswered pings
    private int pendingRequestCount;

    private final HealthChecker.Callback callback;

    // for allowing stop() to be called from an arbitrary thread
    private volatile boolean stopped;

    X2HealthState(HealthChecker.Callback callback) {
        this.callback = callback;
    }

    /**
     * Stops the {@link X2HealthChecker} safely from any thread.
     */
    void stop() {
        pendingRequestCount = 0;
        healthy = false;
        stopped = true;
    }

    /**
     * Allows the {@link X2HealthChecker.HealthCheckRunnable} to stop itself safely.
     */
    boolean isStopped() {
        return stopped;
    }

    /**
     * To be called when a request is sent.
     */
    void onRequestSend() {
        pendingRequestCount++;
        // One outstanding request is normal; only a second one sent before any response counts.
        // The callback fires once per transition, not once per request.
        if (pendingRequestCount > 1 && healthy) {
            healthy = false;
            callback.onUnhealthy();
        }
    }

    /**
     * To be called when a response is received.
     */
    void onResponseReceived() {
        // Any response clears every pending request, whichever request it answers.
        pendingRequestCount = 0;
        if (!healthy) {
            healthy = true;
            callback.onHealthy();
        }
    }
}
