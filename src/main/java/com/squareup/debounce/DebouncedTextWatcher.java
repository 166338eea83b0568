package com.squareup.debounce;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that ignores the changes made while one of its own callbacks runs, so a callback
 * that edits the text is not called again for its own edit. Override the callbacks needed.
 */
public abstract class DebouncedTextWatcher implements TextWatcher {
  private boolean inCallback;

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (inCallback) return;
    inCallback = true;
    try {
      doBeforeTextChanged(s, start, count, after);
    } finally {
      inCallback = false;
    }
  }

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (inCallback) return;
    inCallback = true;
    try {
      doTextChanged(s, start, before, count);
    } finally {
      inCallback = false;
    }
  }

  @Override public final void afterTextChanged(Editable s) {
    if (inCallback) return;
    inCallback = true;
    try {
      doAfterTextChanged(s);
    } finally {
      inCallback = false;
    }
  }

  public void doBeforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void doTextChanged(CharSequence s, int start, int before, int count) {
  }

  public void doAfterTextChanged(Editable s) {
  }
}
