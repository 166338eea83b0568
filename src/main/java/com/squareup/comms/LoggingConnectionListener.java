package com.squareup.comms;

import com.squareup.comms.net.Device;
import com.squareup.comms.protos.buyer.ProcessMessageFromReader;
import com.squareup.comms.protos.seller.SendMessageToReader;
import com.squareup.wire.Message;

import io.reactivex.Observable;

/**
 * This connection listener stores the passed in delegate and, on connection, logs every
 * message received and sent on the connection before handing it to the delegate.
 */
public abstract class LoggingConnectionListener implements ConnectionListener {
    private final ConnectionListener delegate;

    public LoggingConnectionListener(ConnectionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(RemoteBusConnection connection, Device device) {
        // This is a separate subscriber from any the delegate adds, so logging sees each received
        // message whether or not the delegate subscribes. It is subscribed before the delegate is
        // called. The logged form is the unpacked reader proto, or the original message if its
        // payload fails to decode, while subscribers still get the original message.
        connection.observable().subscribe(message -> {
            Message logged;
            try {
                logged = unpack(message);
            } catch (RuntimeException e) {
                logged = message;
            }
            logRpcMessageReceived(logged);
        });

        // The delegate only gets this wrapper, so every post it makes is logged first. A payload
        // that fails to decode throws out of post before the message is sent.
        delegate.onConnected(new RemoteBusConnection() {
            @Override public void post(Message message) {
                logRpcMessageSent(unpack(message));
                connection.post(message);
            }

            @Override public Observable<Message> observable() {
                return connection.observable();
            }
        }, device);
    }

    // Return the embedded ReaderProto (SendMessageToReader or ProcessMessageFromReader)
    // if we have one. Otherwise return the RpcProto directly.
    private Message unpack(Message message) {
        if (message instanceof SendMessageToReader) {
            message = ProtoConverter.toReaderProto((SendMessageToReader) message);
        }

        // The two checks are independent. A converted SendMessageToReader becomes a ReaderProtos
        // type, which never matches the buyer class here.
        if (message instanceof ProcessMessageFromReader) {
            message = ProtoConverter.toReaderProto((ProcessMessageFromReader) message);
        }

        return message;
    }

    /**
     * Both hooks receive the unpacked message, not the wire wrapper.
     */
    protected abstract void logRpcMessageReceived(Message message);
    protected abstract void logRpcMessageSent(Message message);
}
