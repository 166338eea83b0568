package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Converter that supports GSON converting of preferences. Default value is returned if the gson
 * deserializer returns null.
 */
public class GsonPreferenceAdapter<T> implements Preference.Converter<T> {

  private final Gson gson;
  private final Type type;
  private final T defaultValue;

  public GsonPreferenceAdapter(Gson gson, Type type, T defaultValue) {
    this.gson = gson;
    this.type = type;
    this.defaultValue = defaultValue;
  }

  @Override public T deserialize(String serialized) {
    // Gson returns null for empty input, so an empty stored string reads back as the default
    // value, never as null.
    T target = gson.fromJson(serialized, type);
    return target == null ? defaultValue : target;
  }

  @Override public String serialize(T value) {
    return gson.toJson(value);
  }
}
