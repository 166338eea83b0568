package com.squareup.text;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/** Moves the focus on to the next field once the focused field holds {@code length} characters. */
public class AutoAdvanceTextWatcher extends EmptyTextWatcher {
  private final boolean selectAll;
  private final View current;
  private final View next;
  private final int length;

  public AutoAdvanceTextWatcher(boolean selectAll, View current, View next, int length) {
    this.selectAll = selectAll;
    this.current = current;
    this.next = next;
    this.length = length;
  }

  @Override public void afterTextChanged(Editable text) {
    if (text.length() >= length) {
      focusNextView(current, next, selectAll);
    }
  }

  /**
   * Moves the focus from {@code current} to {@code next} if {@code current} has it, so text set
   * while the person is elsewhere moves nothing. In a next edit text the cursor goes to the end,
   * or all of its text is selected if {@code selectAll}.
   */
  public static void focusNextView(View current, View next, boolean selectAll) {
    if (!current.hasFocus()) return;
    next.requestFocus();
    if (next instanceof EditText) {
      EditText editText = (EditText) next;
      if (selectAll) {
        editText.selectAll();
      } else {
        editText.setSelection(editText.length());
      }
    }
  }
}
