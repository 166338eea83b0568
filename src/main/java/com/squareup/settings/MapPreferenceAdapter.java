package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * Stores a map as Gson JSON in a string preference and reads it back the same way.
 */
public class MapPreferenceAdapter<K, V> implements Preference.Converter<Map<K, V>> {

  private final Gson gson;

  public MapPreferenceAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override public Map<K, V> deserialize(String key) {
    Type type = Map.class; // K and V are erased: Gson reads the map as it would Map<Object, Object>
    Map<K, V> rc = gson.fromJson(key, type);
    // A null parse result becomes an immutable empty map, so callers never get null but cannot add
    // to it.
    return rc == null ? Collections.emptyMap() : rc;
  }

  @Override public String serialize(Map<K, V> map) {
    return gson.toJson(map, Map.class);
  }
}
