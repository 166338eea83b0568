package com.squareup.print.util;

import android.text.SpannableStringBuilder;
import com.squareup.util.Strings;
import java.util.ArrayList;
import java.util.List;

/** Text helpers for the receipt renderers. */
public final class PrintRendererUtils {
  private PrintRendererUtils() {
  }

  /** The strings that are not blank, in their order. */
  public static List<String> removeBlanks(String[] strings) {
    List<String> result = new ArrayList<>();
    for (String string : strings) {
      if (!Strings.isBlank(string)) result.add(string);
    }
    return result;
  }

  /** Appends each text that is not blank as its own line; blank ones add no empty line. */
  public static void appendAsLinesIfNotBlank(SpannableStringBuilder builder, String... texts) {
    for (String text : texts) {
      if (Strings.isBlank(text)) continue;
      if (builder.length() > 0) builder.append('\n');
      builder.append(text);
    }
  }
}
