package com.squareup;

import android.os.Bundle;
import com.google.gson.Gson;
import java.lang.reflect.Type;

/** A value of one type kept in a {@link Bundle} under one key. */
public abstract class BundleKey<T> {
  public final String key;

  protected BundleKey(String key) {
    this.key = key;
  }

  /** Puts {@code value} in {@code bundle}; a null value removes the key. */
  public abstract void put(Bundle bundle, T value);

  /** The value kept in {@code bundle}, or null when it holds none. */
  public abstract T get(Bundle bundle);

  /** A key whose value is kept as its JSON text, written and read by {@code gson}. */
  public static <T> BundleKey<T> json(final Gson gson, String key, final Type type) {
    return new BundleKey<T>(key) {
      @Override public void put(Bundle bundle, T value) {
        if (value == null) {
          bundle.remove(this.key);
        } else {
          bundle.putString(this.key, gson.toJson(value, type));
        }
      }

      @Override public T get(Bundle bundle) {
        String json = bundle.getString(this.key);
        return json == null ? null : gson.<T>fromJson(json, type);
      }
    };
  }
}
