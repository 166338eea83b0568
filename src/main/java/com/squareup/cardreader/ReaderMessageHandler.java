package com.squareup.cardreader;

/**
 * Handles the reader inputs of one feature and answers each with an output. The context is what
 * the handler needs beside the message (the card reader feature for the audio backend); it may be
 * null where a handler needs none.
 */
public interface ReaderMessageHandler<Message extends ReaderMessage.ReaderInput, Context, Output extends ReaderMessage.ReaderOutput> {
  Output handleMessage(Message message, Context context);
}
