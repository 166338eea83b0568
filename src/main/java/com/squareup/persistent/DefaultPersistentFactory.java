/*
 * Builds Persistent handles over single files, each an anonymous PersistentFile subclass that only
 * says how a value becomes bytes and back. Values are handled three ways: the injected Gson for
 * JSON, UTF-8 for strings, and byte arrays copied as they are. Caching, threading and callbacks
 * come from PersistentFile, which runs writes and uncached reads on the file-thread executor. Each
 * call creates a new handle with its own in-memory cache, so two handles for one file do not see
 * each other's cached value.
 */
package com.squareup.persistent;

import com.google.gson.Gson;
import com.squareup.gson.WireGson;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Strings;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/** Factory for creating default, file-backed implementations of {@link Persistent}. */
public class DefaultPersistentFactory implements PersistentFactory {
  private final Gson gson;
  private final Executor fileThreadExecutor;
  private final Executor mainThreadExecutor;
  private static final int CHUNK_SIZE_16KB = 16 * 1024;
  private static final byte[] EMPTY_STRING_BYTES = Strings.getBytes("");

  /**
   * MainThread is assigned to an Executor field, so it must itself be an Executor; it is handed
   * unchanged to every PersistentFile built here.
   */
  @Inject public DefaultPersistentFactory(@WireGson Gson gson, @FileThread Executor fileThreadExecutor,
      MainThread mainThreadExecutor) {
    this.gson = gson;
    this.fileThreadExecutor = fileThreadExecutor;
    this.mainThreadExecutor = mainThreadExecutor;
  }

  @Override public boolean exists(File file) {
    return file.exists();
  }

  @Override public <T> Persistent<T> getJsonFile(File file, final Type type) {
    return new PersistentFile<T>(file, fileThreadExecutor, mainThreadExecutor) {
      @Override protected T read(InputStream in) throws IOException {
        InputStreamReader reader = new InputStreamReader(in, Strings.UTF_8);
        return gson.<T>fromJson(reader, type);
      }

      @Override protected void write(T value, OutputStream out) throws IOException {
        out.write(Strings.getBytes(gson.toJson(value)));
      }
    };
  }

  @Override public Persistent<String> getStringFile(File file) {
    return new PersistentFile<String>(file, fileThreadExecutor, mainThreadExecutor) {
      @Override protected String read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, Strings.UTF_8));
        // Only the first line is returned, so a stored value containing a line break comes back
        // cut at that break, and an empty file reads as null.
        return reader.readLine();
      }

      @Override protected void write(String value, OutputStream out) throws IOException {
        out.write(Strings.getBytes(value == null ? "" : value));
      }
    };
  }

  @Override public Persistent<byte[]> getByteFile(File file) {
    return new PersistentFile<byte[]>(file, fileThreadExecutor, mainThreadExecutor) {
      @Override protected byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK_SIZE_16KB];
        int bytesRead;
        // Reads in 16 KB chunks until read returns -1, so the whole file ends up in memory
        // whatever its size.
        while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
          byteOut.write(buffer, 0, bytesRead);
        }
        return byteOut.toByteArray();
      }

      @Override protected void write(byte[] value, OutputStream out) throws IOException {
        out.write(value == null ? EMPTY_STRING_BYTES : value);
      }
    };
  }
}
