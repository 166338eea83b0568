/*
 * Hands out Persistent handles for a file stored as JSON of a given type, one line of text, or raw
 * bytes.
 */
package com.squareup.persistent;

import java.io.File;
import java.lang.reflect.Type;

public interface PersistentFactory {
  /** Returns true if file.exists(). */
  boolean exists(File file);

  <T> Persistent<T> getJsonFile(File file, Type type);

  Persistent<String> getStringFile(File file);

  Persistent<byte[]> getByteFile(File file);
}
