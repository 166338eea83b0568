// Stand-in for Moshi's JsonReader: a pull reader of JSON tokens, on top of Gson's streaming reader.
package com.squareup.moshi;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.List;

public final class JsonReader implements Closeable {
  /** The token kinds, as {@link #peek()} reports them. */
  public enum Token {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL,
    END_DOCUMENT
  }

  /** A fixed list of names that {@link #selectName} matches against. */
  public static final class Options {
    final String[] strings;

    private Options(String[] strings) {
      this.strings = strings;
    }

    public static Options of(String... strings) {
      return new Options(strings.clone());
    }
  }

  private final com.google.gson.stream.JsonReader delegate;
  /** A name that selectName read but did not match; skipName or nextName consumes it. */
  private String pendingName;

  JsonReader(Reader reader) {
    delegate = new com.google.gson.stream.JsonReader(reader);
  }

  public static JsonReader of(String json) {
    return new JsonReader(new StringReader(json));
  }

  public static JsonReader of(Reader reader) {
    return new JsonReader(reader);
  }

  public void beginObject() throws IOException {
    delegate.beginObject();
  }

  public void endObject() throws IOException {
    delegate.endObject();
  }

  public void beginArray() throws IOException {
    delegate.beginArray();
  }

  public void endArray() throws IOException {
    delegate.endArray();
  }

  public boolean hasNext() throws IOException {
    return pendingName != null || delegate.hasNext();
  }

  public Token peek() throws IOException {
    if (pendingName != null) return Token.NAME;
    switch (delegate.peek()) {
      case BEGIN_ARRAY: return Token.BEGIN_ARRAY;
      case END_ARRAY: return Token.END_ARRAY;
      case BEGIN_OBJECT: return Token.BEGIN_OBJECT;
      case END_OBJECT: return Token.END_OBJECT;
      case NAME: return Token.NAME;
      case STRING: return Token.STRING;
      case NUMBER: return Token.NUMBER;
      case BOOLEAN: return Token.BOOLEAN;
      case NULL: return Token.NULL;
      default: return Token.END_DOCUMENT;
    }
  }

  public String nextName() throws IOException {
    if (pendingName != null) {
      String name = pendingName;
      pendingName = null;
      return name;
    }
    return delegate.nextName();
  }

  /**
   * Reads the next name and returns its index in {@code options}, or -1 when it is not there; in
   * that case the name stays unread, for {@link #skipName} or {@link #nextName}.
   */
  public int selectName(Options options) throws IOException {
    String name = nextName();
    for (int i = 0; i < options.strings.length; i++) {
      if (options.strings[i].equals(name)) return i;
    }
    pendingName = name;
    return -1;
  }

  public void skipName() throws IOException {
    nextName();
  }

  public void skipValue() throws IOException {
    if (pendingName != null) {
      throw new JsonDataException("Expected a value but was NAME at path " + getPath());
    }
    delegate.skipValue();
  }

  public String nextString() throws IOException {
    return delegate.nextString();
  }

  public boolean nextBoolean() throws IOException {
    return delegate.nextBoolean();
  }

  public <T> T nextNull() throws IOException {
    delegate.nextNull();
    return null;
  }

  public double nextDouble() throws IOException {
    return delegate.nextDouble();
  }

  public long nextLong() throws IOException {
    try {
      return delegate.nextLong();
    } catch (NumberFormatException e) {
      throw new JsonDataException("Expected a long at path " + getPath(), e);
    }
  }

  public int nextInt() throws IOException {
    try {
      return delegate.nextInt();
    } catch (NumberFormatException e) {
      throw new JsonDataException("Expected an int at path " + getPath(), e);
    }
  }

  /** Reads the next value as a tree of maps, lists, strings, doubles, booleans and nulls. */
  public Object readJsonValue() throws IOException {
    switch (peek()) {
      case BEGIN_ARRAY: {
        List<Object> list = new java.util.ArrayList<>();
        beginArray();
        while (hasNext()) list.add(readJsonValue());
        endArray();
        return list;
      }
      case BEGIN_OBJECT: {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        beginObject();
        while (hasNext()) {
          String name = nextName();
          Object value = readJsonValue();
          Object replaced = map.put(name, value);
          if (replaced != null) {
            throw new JsonDataException("Map key '" + name + "' has multiple values at path "
                + getPath());
          }
        }
        endObject();
        return map;
      }
      case STRING: return nextString();
      case NUMBER: return nextDouble();
      case BOOLEAN: return nextBoolean();
      case NULL: return nextNull();
      default:
        throw new JsonDataException("Expected a value but was " + peek() + " at path " + getPath());
    }
  }

  public String getPath() {
    return delegate.getPath();
  }

  @Override public void close() throws IOException {
    delegate.close();
  }
}
