// Stand-in for Moshi's JsonWriter: writes JSON tokens, on top of Gson's streaming writer.
package com.squareup.moshi;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public final class JsonWriter implements Closeable, Flushable {
  private final com.google.gson.stream.JsonWriter delegate;

  JsonWriter(Writer writer) {
    delegate = new com.google.gson.stream.JsonWriter(writer);
    // Like Moshi: a property whose value is null is left out unless asked for.
    delegate.setSerializeNulls(false);
  }

  public static JsonWriter of(Writer writer) {
    return new JsonWriter(writer);
  }

  public JsonWriter beginObject() throws IOException {
    delegate.beginObject();
    return this;
  }

  public JsonWriter endObject() throws IOException {
    delegate.endObject();
    return this;
  }

  public JsonWriter beginArray() throws IOException {
    delegate.beginArray();
    return this;
  }

  public JsonWriter endArray() throws IOException {
    delegate.endArray();
    return this;
  }

  public JsonWriter name(String name) throws IOException {
    delegate.name(name);
    return this;
  }

  public JsonWriter value(String value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(boolean value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(Boolean value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(long value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(double value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(Number value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter nullValue() throws IOException {
    delegate.nullValue();
    return this;
  }

  @Override public void flush() throws IOException {
    delegate.flush();
  }

  @Override public void close() throws IOException {
    delegate.close();
  }
}
