// Stand-in for Moshi's JsonAdapter: converts one type to and from JSON.
package com.squareup.moshi;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonAdapter<T> {
  public abstract T fromJson(JsonReader reader) throws IOException;

  public abstract void toJson(JsonWriter writer, T value) throws IOException;

  public final T fromJson(String json) throws IOException {
    JsonReader reader = JsonReader.of(json);
    T result = fromJson(reader);
    if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
      throw new JsonDataException("JSON document was not fully consumed.");
    }
    return result;
  }

  public final String toJson(T value) {
    StringWriter out = new StringWriter();
    try {
      JsonWriter writer = new JsonWriter(out);
      toJson(writer, value);
      writer.flush();
    } catch (IOException e) {
      throw new AssertionError(e); // A StringWriter does not fail.
    }
    return out.toString();
  }

  /** This adapter, letting JSON null through as null both ways. */
  public final JsonAdapter<T> nullSafe() {
    final JsonAdapter<T> delegate = this;
    return new JsonAdapter<T>() {
      @Override public T fromJson(JsonReader reader) throws IOException {
        return reader.peek() == JsonReader.Token.NULL ? reader.<T>nextNull() : delegate.fromJson(reader);
      }

      @Override public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
          writer.nullValue();
        } else {
          delegate.toJson(writer, value);
        }
      }

      @Override public String toString() {
        return delegate + ".nullSafe()";
      }
    };
  }
}
