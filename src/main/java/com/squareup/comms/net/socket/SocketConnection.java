/*
 * Wraps a non-blocking SocketChannel as a Connection whose reads and writes are driven by selector
 * readiness on the IoThread. send posts to the IoThread, writes at once when nothing is queued and
 * queues any unwritten tail. postReadAndWrite registers the socket for reads, plus writes while
 * data is queued. Each readiness event drains the queue in order, reads one chunk into a single
 * reused buffer and registers again. Events go to a ConnectionCallback that is
 * ConnectionCallback.Null until setCallback replaces it, and reading only begins after start.
 */
package com.squareup.comms.net.socket;

import com.squareup.comms.common.IoCompletion;
import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.Connection;
import com.squareup.comms.net.ConnectionCallback;
import com.squareup.util.Preconditions;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayDeque;
import java.util.Queue;

import shadow.timber.log.Timber;

/**
 * A connection implementation that sits on top of a non-blocking SocketChannel.
 * It posts completion events to the IoThread given and notifies its Callback.
 */
final class SocketConnection implements Connection {
    /*
     * Size of the read buffer.
     */
    private static final int BUFFER_SIZE = 2_000_000;

    private final IoThread ioThread;
    private final SocketChannel socket;
    private final Queue<ByteBuffer> sendQueue;
    /**
     * Reused for every read, so the array passed to onReceive is overwritten by the next read;
     * receivers must consume or copy it during the call.
     */
    private final ByteBuffer readBuffer;

    private ConnectionCallback callback;

    SocketConnection(IoThread ioThread, SocketChannel socket) {
        this.ioThread = ioThread;
        this.socket = socket;
        sendQueue = new ArrayDeque<>();
        callback = new ConnectionCallback.Null();
        readBuffer = ByteBuffer.allocate(BUFFER_SIZE);
    }

    @Override
    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        Timber.tag("SocketConnection").d("Starting read loop");
        postReadAndWrite();
    }

    @Override
    public void send(byte[] buffer, int offset, int count) {
        ioThread.post(new Runnable() {
            @Override
            public void run() {

                // Wraps without copying: position is offset and limit is offset + count.
                ByteBuffer wrappingBuffer = ByteBuffer.wrap(buffer, offset, count);

                /*
                 * If the send queue is empty, try to write the data right away.
                 */
                if (sendQueue.isEmpty()) {
                    try {
                        socket.write(wrappingBuffer);
                    } catch (IOException x) {
                        // Reported and returned, so nothing of this send is queued.
                        callback.onError(x);
                        return;
                    }
                }

                // Example: if 10 bytes are sent and the socket accepts 4, a buffer with 6
                // remaining is queued and write interest is registered; while the queue is
                // non-empty, later sends skip the direct write, so byte order is kept.
                if (wrappingBuffer.remaining() > 0) {
                    sendQueue.offer(wrappingBuffer);
                    postReadAndWrite();
                }
            }
        });
    }

    @Override
    public void close() {
        // Blocks the caller until the task has run; input and output are shut down before the
        // channel itself is closed.
        ioThread.postAndWait(() -> {
            // First shutdown the Socket input and output streams.
            try {
                socket.socket().shutdownInput();
                socket.socket().shutdownOutput();
            } catch (IOException ignored) {
                // ignored.
            } finally {
                try {
                    // Always close the channel, even if the shutdown failed.
                    socket.close();
                } catch (IOException ignored1) {
                    // ignored.
                }
            }
            Timber.tag("SocketConnection").d("SocketConnection closed: %s", SocketConnection.this);
        });
    }

    @Override
    public String toString() {
        return socket.socket().toString();
    }

    private void postReadAndWrite() {
        // Interest ops are chosen from the queue state at the moment of registration.
        ioThread.register(
                socket,
                // If we have stuff to write, select for writes as well as reads.
                sendQueue.isEmpty() ? SelectionKey.OP_READ : SelectionKey.OP_WRITE | SelectionKey.OP_READ,
                new IoCompletion() {
                    @Override
                    public void onReady(SelectionKey key) throws IOException {

                        // We should only be waiting on op_read or op_write
                        Preconditions.checkState(key.isReadable() || key.isWritable(),
                                "Unexpected interest ops: %d",
                                key.interestOps());

                        // isValid guards against a key that has already been cancelled.
                        if (key.isValid() && key.isWritable()) {
                            while (!sendQueue.isEmpty()) {
                                // peek keeps a partly written buffer at the head, so the next
                                // writable event resumes from its position.
                                ByteBuffer sendBuffer = sendQueue.peek();
                                socket.write(sendBuffer);
                                if (sendBuffer.remaining() > 0) {
                                    Timber.tag("SocketConnection").d("Buffer is full, stopping processing and re-registering.");
                                    break;
                                }
                                sendQueue.poll();
                            }
                        }

                        if (key.isValid() && key.isReadable()) {
                            // A negative count means end of stream; returning here skips
                            // re-registration, so no further events come from this socket.
                            if (socket.read(readBuffer) < 0) {
                                Timber.tag("SocketConnection").d("Read buffer is empty, disconnecting.");
                                callback.onDisconnect();
                                return;
                            }
                            // A read of 0 bytes still calls onReceive with count 0; clear resets
                            // the position so the next read fills from index 0.
                            callback.onReceive(readBuffer.array(), 0, readBuffer.position());
                            ((Buffer) readBuffer).clear();
                        }

                        // Always reregister the read and write interest.
                        postReadAndWrite();
                    }

                    @Override
                    public void onError(IOException e) {
                        // No re-registration on error; the callback decides what happens next.
                        callback.onError(e);
                    }
                });
    }
}
