package com.squareup.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;

/**
 * A text field whose text and selection can be read, watched and set, such as an edit text that
 * reports its selection changes to {@link SelectionWatcher}s.
 */
public interface HasSelectableText {
  Editable getText();

  int getSelectionStart();

  int getSelectionEnd();

  void setSelection(int start, int stop);

  void setKeyListener(KeyListener input);

  void addTextChangedListener(TextWatcher watcher);

  void removeTextChangedListener(TextWatcher watcher);

  void addSelectionWatcher(SelectionWatcher watcher);

  void removeSelectionWatcher(SelectionWatcher watcher);

  /** Restarts the keyboard's input connection once the current pass is done. */
  void postRestartInput();
}
