/*
 * Converts a set of enum constants to and from a comma-separated string of constant names for
 * rx-preferences storage. Every name is followed by a comma, so constants X and Y serialize to
 * "X,Y,", and splitting that string drops the trailing empty piece.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class EnumSetPreferenceAdapter<T extends Enum<T>> implements Preference.Converter<Set<T>> {
  private final Class<T> enumType;

  public EnumSetPreferenceAdapter(Class<T> enumType) {
    this.enumType = enumType;
  }

  @Override public Set<T> deserialize(String value) {
    EnumSet<T> result = EnumSet.noneOf(enumType);
    for (String entry : value.split(",")) {
      try {
        result.add(Enum.valueOf(enumType, entry));
      } catch (IllegalArgumentException e) {
        // Unknown or empty entries are skipped.
      }
    }
    // Callers cannot modify the returned set.
    return Collections.unmodifiableSet(result);
  }

  @Override public String serialize(Set<T> values) {
    if (values.isEmpty()) {
      return "";
    }

    StringBuilder result = new StringBuilder();
    for (T entry : values) {
      result.append(entry.name()).append(",");
    }
    return result.toString();
  }
}
