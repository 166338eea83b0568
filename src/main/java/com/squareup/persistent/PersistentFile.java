package com.squareup.persistent;

import android.os.Looper;

import com.squareup.util.Files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import shadow.timber.log.Timber;

/**
 * Strategy for reading and writing objects of type T in their entirety from disk. Caches in
 * memory indefinitely.
 *
 * <p>Asynchronous writes and reads are performed on the file thread Executor. Callbacks are
 * delivered on the main thread Executor when the call was made from the main thread.
 *
 * <p>Once a value has been loaded or set, it is served from memory.
 */
abstract class PersistentFile<T> implements Persistent<T> {

  /**
   * Decides whether async callbacks are posted back through the main-thread executor.
   */
  private static boolean isOnMainThread() {
    return Thread.currentThread() == Looper.getMainLooper().getThread();
  }

  private final Executor fileThreadExecutor;
  protected final File file;

  protected T value;

  protected PersistentFile(File file, Executor fileThreadExecutor, Executor mainThreadExecutor) {
    this.file = file;
    this.fileThreadExecutor = fileThreadExecutor;
    this.mainThreadExecutor = mainThreadExecutor;

    // Creates the parent directory up front so the FileOutputStream in setSynchronous can open the
    // file. A bare file name has no parent, so nothing is created.
    File directory = file.getParentFile();
    if (directory != null) Files.mkdirsSafe(directory);
  }

  private void runOnFileThread(Runnable runnable) {
    fileThreadExecutor.execute(runnable);
  }

  @Override
  public void setSynchronous(T data) {
    setSynchronous(data, true);
  }

  @Override
  public void setSynchronous(T data, boolean flush) {
    try {
      // Opening truncates the file. If write() throws, the file is left partly written.
      FileOutputStream fos = new FileOutputStream(file);
      try {
        write(data, fos);
        // fos.flush() alone does not reach the device. getFD().sync() forces the bytes to disk
        // before the value is cached.
        if (flush) {
          fos.flush();
          fos.getFD().sync();
        }
        // The cache changes only after write() returns without throwing.
        this.value = data;
      } finally {
        fos.close();
      }
    } catch (IOException e) {
      throw new RuntimeException("Problem writing value to PersistentFile: " + data, e);
    }
  }

  @Override
  public final T getSynchronous() {
    T currentValue = value;
    // Null means "not loaded". A null stored value is therefore read from disk again on every
    // call.
    if (currentValue != null) return currentValue;
    try {
      value = loadFromFile();
      return value;
    } catch (IOException e) {
      throw new RuntimeException("Problem reading PersistentFile", e);
    }
  }

  private T loadFromFile() throws IOException {
    // A missing file reads as null rather than as an error.
    if (!file.exists()) return null;
    InputStream in = new BufferedInputStream(new FileInputStream(file), 128);
    try {
      return read(in);
    } finally {
      in.close();
    }
  }

  @Override
  public void set(final T data, final AsyncCallback<T> callback) {
    // Cached before the write so that get and getSynchronous return the new value while the file
    // write is still pending.
    value = data;
    // Captured on the calling thread, because the lambda runs on the file thread.
    final boolean callbackOnMainThread = isOnMainThread();
    runOnFileThread(() -> {
      try {
        setSynchronous(data);
        callBackWithSuccess(callback, callbackOnMainThread, data);
      } catch (Throwable e) {
        // Clears the cache and deletes the file so that no partial write is read back. The
        // exception is rethrown on the file thread, and the callback is never told.
        value = null;
        if (file.exists() && !file.delete()) {
          Timber.tag("PersistentFile").d("Failed to delete %s.", file);
        }
        throw new RuntimeException("Unable to write " + data + " to " + file, e);
      }
    });
  }

  @Override
  public void get(final AsyncCallback<T> callback) {
    T currentValue = value;
    // The fast path calls back synchronously on the caller's thread, never through the main
    // executor.
    if (currentValue != null) {
      // Already loaded the value. Just call back right away.
      callBackWithSuccess(callback, false, currentValue);
    } else {
      final boolean callbackOnMainThread = isOnMainThread();
      runOnFileThread(() -> {
        // Load the value.
        try {
          T fileData = loadFromFile();
          // Rechecked because a set() may have cached a newer value while the file was loading.
          if (value == null) {
            // It's still null; no `set` came in while we were in loadFile.
            value = fileData;
          } else {
            Timber.tag("PersistentFile")
                .d("Somebody set a value before our loadFromFile returned. "
                    + "Use their value instead of the one from the file (%s).", file);
          }
          // value might've been set by another call to set() that happened in between.
          callBackWithSuccess(callback, callbackOnMainThread, value);
        } catch (IOException e) {
          // IOException is rethrown on the file thread without calling back. Other exceptions
          // reach onError.
          throw new RuntimeException("Unable to read value", e);
        } catch (Exception e) {
          callBackWithError(callback, callbackOnMainThread, e);
        }
      });
    }
  }

  /**
   * A null callback is skipped. Otherwise the callback is posted to the main executor or runs on
   * the current thread.
   */
  private void callBackWithSuccess(AsyncCallback<T> callback, boolean onMainThread, T value) {
    if (callback == null) return;
    if (onMainThread) {
      mainThreadExecutor.execute(() -> {
        callback.onSuccess(value);
      });
    } else {
      callback.onSuccess(value);
    }
  }

  private void callBackWithError(final AsyncCallback<?> callback, boolean onMainThread, Throwable throwable) {
    if (callback == null) return;
    if (onMainThread) {
      mainThreadExecutor.execute(() -> {
          callback.onError(throwable);
      });
    } else {
      callback.onError(throwable);
    }
  }

  /** Reads a value from the stream. */
  protected abstract T read(InputStream is) throws IOException;

  /** Writes the value to the stream. */
  protected abstract void write(T data, OutputStream os) throws IOException;

  private final Executor mainThreadExecutor;
}
