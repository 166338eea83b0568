/*
 * Holds one connection's lifetime in a single disconnected flag. Before disconnection, post hands
 * messages to the MessagePoster, and onNext queues each incoming message on the callback executor
 * for the subject's subscribers. onDisconnected sets the flag once and queues completion. After
 * that, posts are dropped, observable() returns an empty stream, and a further onNext or
 * onDisconnected throws.
 */
package com.squareup.comms;

import com.squareup.wire.Message;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Executor;

import shadow.timber.log.Timber;

/**
 * A {@link RemoteBusConnection} that posts outgoing messages through a {@link MessagePoster}
 * and delivers incoming messages to subscribers on the callback executor.
 */
final class RemoteBusConnectionImpl implements RemoteBusConnection {
    private final Executor callbackExecutor;
    private final MessagePoster poster;
    /**
     * The PublishSubject only delivers messages emitted after a subscriber has joined, so anything
     * that arrives before a subscription is not replayed.
     */
    private final PublishSubject<Message> subject;

    /**
     * Starts false and is set to true once, in onDisconnected; nothing resets it, so a
     * disconnected instance cannot be reused.
     */
    private boolean disconnected;

    RemoteBusConnectionImpl(MessagePoster poster,
                            Executor callbackExecutor) {
        this.poster = poster;
        this.callbackExecutor = callbackExecutor;
        subject = PublishSubject.create();
    }

    @Override
    public void post(Message message) {
        // The flag is checked on the caller's thread, so once onDisconnected has run, outgoing
        // messages never reach the poster and are only logged.
        if (disconnected) {
            Timber.tag("RemoteBusConnectionImpl").d("Ignoring post while disconnected: %s", message);
            return;
        }
        poster.post(message);
    }

    @Override
    public Observable<Message> observable() {
        // Anyone who asks after disconnection gets a stream that completes immediately.
        // Subscribers who got the subject earlier are still ended by the onComplete queued in
        // onDisconnected.
        if (disconnected) {
            Timber.tag("RemoteBusConnectionImpl").d("Returning empty observable for disconnected bus");
            return Observable.empty();
        }
        return subject;
    }

    void onDisconnected() {
        // A second disconnect is treated as a caller error rather than ignored.
        if (disconnected) {
            throw new IllegalStateException("Not connected.");
        }
        disconnected = true;
        // Completion goes through the same executor as message delivery, so with an executor that
        // runs tasks in order, messages queued before the disconnect are delivered before
        // onComplete.
        callbackExecutor.execute(subject::onComplete);
    }

    void onNext(Message message) {
        if (disconnected) {
            throw new IllegalStateException("Not connected.");
        }
        // Delivery runs on the executor, not on the calling thread. The disconnected check above
        // makes any message that arrives after onDisconnected throw, so the producer must stop
        // calling onNext at that point.
        callbackExecutor.execute(() -> subject.onNext(message));
    }
}
