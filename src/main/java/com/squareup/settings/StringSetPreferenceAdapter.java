/*
 * Converts a preference holding a JSON array of strings to and from a Set<String> using Gson.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public class StringSetPreferenceAdapter implements Preference.Converter<Set<String>> {

  private final Gson gson;

  @Inject public StringSetPreferenceAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override public Set<String> deserialize(String key) {
    // A LinkedHashSet keeps the array's order and drops repeats, and if Gson returns a null array
    // the set stays empty, so callers never get null.
    Set<String> rc = new LinkedHashSet<>();

    String[] invoices = gson.fromJson(key, String[].class);
    if (invoices != null) {
      Collections.addAll(rc, invoices);
    }

    return rc;
  }

  @Override public String serialize(Set<String> key) {
    return gson.toJson(key.toArray());
  }
}
