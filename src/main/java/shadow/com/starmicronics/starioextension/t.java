/*
 * Delivers one connection event, fixed at construction, to the two listeners that u exposes
 * through a() and b(). The whole delivery runs while holding the monitor of the lock passed in, so
 * runnables that share that lock never report events at the same time. Each connect event becomes
 * a boolean-plus-code call on a() and a ConnectResult call on b(), and a null listener is skipped.
 */
package shadow.com.starmicronics.starioextension;

class t implements Runnable {

    enum b {
        ConnectSuccess,
        ConnectFailure,
        ConnectFailureInProcess,
        ConnectFailureInUse,
        Disconnect
    }

    private u b_3;
    private b a_3;
    private final Object c;

    t(b event, u callbacks, Object lock) {
        this.a_3 = event;
        this.b_3 = callbacks;
        this.c = lock;
    }

    @Override
    public void run() {
        synchronized (c) {

            IConnectionCallback.ConnectResult connectResult;

            // ConnectSuccess gives (true, 0) and Success, ConnectFailureInUse gives (false, -100)
            // and Failure, ConnectFailureInProcess gives (false, -2) and AlreadyConnected, and
            // ConnectFailure or any other value gives (false, -1) and Failure.
            switch (a_3) {
                case ConnectSuccess:
                    if (b_3.a() != null) {
                        b_3.a().onConnected(true, 0);
                    }
                    if (b_3.b() == null) {
                        // Returning here when b() is null keeps the shared call after the switch
                        // from dereferencing a missing listener.
                        return;
                    }
                    connectResult = IConnectionCallback.ConnectResult.Success;
                    break;
                case ConnectFailureInUse:
                    if (b_3.a() != null) {
                        b_3.a().onConnected(false, -100);
                    }

                    if (b_3.b() == null) {
                        return;
                    }
                    connectResult = IConnectionCallback.ConnectResult.Failure;
                    break;
                case ConnectFailureInProcess:
                    if (b_3.a() != null) {
                        b_3.a().onConnected(false, -2);
                    }
                    if (b_3.b() == null) {
                        return;
                    }
                    connectResult = IConnectionCallback.ConnectResult.AlreadyConnected;
                    break;
                case Disconnect:
                    if (b_3.a() != null) {
                        b_3.a().onDisconnected();
                    }
                    if (b_3.b() != null) {
                        b_3.b().onDisconnected();
                    }
                    // Disconnect has no ConnectResult, so it notifies both listeners itself and
                    // returns before the shared call.
                    return;
                case ConnectFailure:
                default:
                    if (b_3.a() != null) {
                        b_3.a().onConnected(false, -1);
                    }
                    if (b_3.b() == null) {
                        return;
                    }
                    connectResult = IConnectionCallback.ConnectResult.Failure;
                    break;
            }

            b_3.b().onConnected(connectResult);
        }
    }
}
