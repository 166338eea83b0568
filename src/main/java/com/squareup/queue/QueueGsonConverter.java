/*
 * Converts queue entries to and from UTF-8 JSON for a tape FileObjectQueue. Each entry is wrapped
 * in an object whose "class" key holds its runtime class name and whose "value" key holds Gson's
 * tree of the entry. On reading, the class is looked up by name and Gson builds an instance of it,
 * so one queue can hold entries of several classes.
 */
package com.squareup.queue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Writes queue entries as JSON with Gson. A queue holds entries of many classes, so each is
 * written with the name of its class and read back as that class.
 */
public class QueueGsonConverter<T> implements FileObjectQueue.Converter<T> {
  private static final String CLASS_KEY = "class";
  private static final String VALUE_KEY = "value";

  private final Gson gson;

  public QueueGsonConverter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
  @Override public T from(byte[] bytes) throws IOException {
    try {
      // Any read failure, such as malformed JSON, a top level that is not an object, or an unknown
      // class, comes out as IOException, so the queue sees one error type.
      JsonObject wrapper =
          JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
      JsonElement className = wrapper.get(CLASS_KEY);
      if (className == null) {
        throw new IOException("Queue entry without a class name");
      }
      // A class renamed or removed after an entry was written fails here with
      // ClassNotFoundException.
      Class<?> type = Class.forName(className.getAsString());
      // A missing "value" key passes a null element, for which Gson returns null rather than
      // throwing.
      return (T) gson.fromJson(wrapper.get(VALUE_KEY), type);
    } catch (ClassNotFoundException | JsonParseException | IllegalStateException e) {
      throw new IOException("Unable to read queue entry", e);
    }
  }

  @Override public void toStream(T o, OutputStream bytes) throws IOException {
    JsonObject wrapper = new JsonObject();
    // Uses the runtime class rather than T, so a subclass is read back as that subclass.
    wrapper.addProperty(CLASS_KEY, o.getClass().getName());
    wrapper.add(VALUE_KEY, gson.toJsonTree(o));
    Writer writer = new OutputStreamWriter(bytes, StandardCharsets.UTF_8);
    gson.toJson(wrapper, writer);
    // Flushes without closing, so the caller keeps ownership of the stream.
    writer.flush();
  }
}
