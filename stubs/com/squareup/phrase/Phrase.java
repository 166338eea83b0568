// Stand-in for the Phrase string formatter: {key} placeholders in a pattern, filled with put() and joined by format().
package com.squareup.phrase;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Phrase {
  /** Literal text (String) and keys (Key), in pattern order. */
  private final List<Object> parts = new ArrayList<>();
  private final Set<String> keys = new LinkedHashSet<>();
  private final Map<String, CharSequence> values = new HashMap<>();
  private final CharSequence pattern;

  private static final class Key {
    final String name;

    Key(String name) {
      this.name = name;
    }
  }

  public static Phrase from(CharSequence pattern) {
    return new Phrase(pattern);
  }

  public static Phrase from(Resources resources, int patternResourceId) {
    return from(resources.getText(patternResourceId));
  }

  public static Phrase from(Context context, int patternResourceId) {
    return from(context.getResources(), patternResourceId);
  }

  public static Phrase from(View view, int patternResourceId) {
    return from(view.getResources(), patternResourceId);
  }

  private Phrase(CharSequence pattern) {
    this.pattern = pattern;
    String text = pattern.toString();
    StringBuilder literal = new StringBuilder();
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      if (c == '{' && i + 1 < text.length() && text.charAt(i + 1) == '{') {
        // "{{" stands for a literal brace.
        literal.append('{');
        i += 2;
        continue;
      }
      if (c == '{') {
        int end = i + 1;
        while (end < text.length() && isKeyChar(text.charAt(end))) end++;
        if (end > i + 1 && end < text.length() && text.charAt(end) == '}') {
          if (literal.length() > 0) {
            parts.add(literal.toString());
            literal.setLength(0);
          }
          String name = text.substring(i + 1, end);
          parts.add(new Key(name));
          keys.add(name);
          i = end + 1;
          continue;
        }
      }
      literal.append(c);
      i++;
    }
    if (literal.length() > 0) parts.add(literal.toString());
  }

  private static boolean isKeyChar(char c) {
    return (c >= 'a' && c <= 'z') || c == '_';
  }

  /** Sets the value of a key that the pattern must hold. */
  public Phrase put(String key, CharSequence value) {
    if (!keys.contains(key)) {
      throw new IllegalArgumentException("Invalid key: " + key + " not in \"" + pattern + "\"");
    }
    if (value == null) {
      throw new IllegalArgumentException("Null value for '" + key + "'");
    }
    values.put(key, value);
    return this;
  }

  public Phrase put(String key, int value) {
    return put(key, Integer.toString(value));
  }

  /** Sets the value of a key if the pattern holds it; otherwise does nothing. */
  public Phrase putOptional(String key, CharSequence value) {
    return keys.contains(key) ? put(key, value) : this;
  }

  public Phrase putOptional(String key, int value) {
    return putOptional(key, Integer.toString(value));
  }

  /** The pattern with every key replaced; fails if a key has no value. */
  public CharSequence format() {
    StringBuilder out = new StringBuilder();
    for (Object part : parts) {
      if (part instanceof Key) {
        String name = ((Key) part).name;
        CharSequence value = values.get(name);
        if (value == null) {
          throw new IllegalArgumentException("Missing value for key: " + name);
        }
        out.append(value);
      } else {
        out.append((String) part);
      }
    }
    return out.toString();
  }

  @Override public String toString() {
    return pattern.toString();
  }
}
