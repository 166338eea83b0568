package com.squareup.text;

import android.text.Editable;
import android.text.TextWatcher;
import com.squareup.text.SelectableTextScrubber.SelectableText;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each change of a text field through a scrubber and puts the scrubbed text (and, for a
 * {@link SelectableTextScrubber}, the selection it chose) back into the field. Register it as the
 * field's text watcher, and also as its selection watcher where the scrubber places the selection.
 */
public class ScrubbingTextWatcher implements TextWatcher, SelectionWatcher {
  private final SelectableTextScrubber scrubber;
  private final HasSelectableText view;
  private final boolean scrubsSelection;
  /** Run in order on what the scrubber gives, such as a cap on the amount. */
  private final List<Scrubber> extraScrubbers = new ArrayList<>();

  /** The field as it was before the change being made, or after the last scrub. */
  private SelectableText current;
  private boolean inTextChange;
  private boolean scrubbing;
  private boolean enforceCursorAtEndOfDigits;

  /** The cursor keeps its distance from the end of the text. */
  public ScrubbingTextWatcher(Scrubber scrubber, HasSelectableText view) {
    this((current, proposed) -> keepCursorFromEnd(proposed, scrubber.scrub(proposed.text)), view,
        false);
  }

  /** The scrubber gets the text before and after the change; the cursor keeps its distance from the end. */
  public ScrubbingTextWatcher(InsertingScrubber scrubber, HasSelectableText view) {
    this((current, proposed) -> keepCursorFromEnd(proposed,
        scrubber.scrub(current.text, proposed.text)), view, false);
  }

  public ScrubbingTextWatcher(SelectableTextScrubber scrubber, HasSelectableText view) {
    this(scrubber, view, true);
  }

  private ScrubbingTextWatcher(SelectableTextScrubber scrubber, HasSelectableText view,
      boolean scrubsSelection) {
    this.scrubber = scrubber;
    this.view = view;
    this.scrubsSelection = scrubsSelection;
  }

  /** When on, the cursor always stands right after the last digit, wherever it is moved to. */
  public void setEnforceCursorAtEndOfDigits(boolean enforce) {
    enforceCursorAtEndOfDigits = enforce;
  }

  /** Runs {@code scrubber} after this watcher's own scrubber, and after any added before it. */
  public void addScrubber(Scrubber scrubber) {
    extraScrubbers.add(scrubber);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (scrubbing) return;
    inTextChange = true;
    current = selectableText(s, view.getSelectionStart(), view.getSelectionEnd());
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable editable) {
    if (scrubbing) return;
    inTextChange = false;
    scrub(editable, selectableText(editable, view.getSelectionStart(), view.getSelectionEnd()));
  }

  @Override public void onSelectionChanged(int selectionStart, int selectionEnd) {
    // Selection moves made by a text change are handled with the change itself.
    if (scrubbing || inTextChange || !(scrubsSelection || enforceCursorAtEndOfDigits)) return;
    Editable editable = view.getText();
    scrub(editable, selectableText(editable, selectionStart, selectionEnd));
  }

  private void scrub(Editable editable, SelectableText proposed) {
    SelectableText scrubbed = scrubber.scrub(current == null ? proposed : current, proposed);
    for (Scrubber extra : extraScrubbers) {
      scrubbed = keepCursorFromEnd(scrubbed, extra.scrub(scrubbed.text));
    }
    if (enforceCursorAtEndOfDigits) {
      int afterLastDigit = 0;
      for (int i = 0; i < scrubbed.text.length(); i++) {
        if (Character.isDigit(scrubbed.text.charAt(i))) afterLastDigit = i + 1;
      }
      scrubbed = new SelectableText(scrubbed.text, afterLastDigit, afterLastDigit);
    }
    scrubbing = true;
    try {
      if (!scrubbed.text.equals(proposed.text)) {
        editable.replace(0, editable.length(), scrubbed.text);
      }
      int length = editable.length();
      int start = Math.min(Math.max(scrubbed.selectionStart, 0), length);
      int end = Math.min(Math.max(scrubbed.selectionEnd, 0), length);
      if (start != view.getSelectionStart() || end != view.getSelectionEnd()) {
        view.setSelection(start, end);
      }
    } finally {
      scrubbing = false;
    }
    current = selectableText(editable, view.getSelectionStart(), view.getSelectionEnd());
  }

  /** A field with no selection yet counts as having the cursor at the end. */
  private static SelectableText selectableText(CharSequence text, int start, int end) {
    String string = text.toString();
    return new SelectableText(string, start < 0 ? string.length() : start,
        end < 0 ? string.length() : end);
  }

  private static SelectableText keepCursorFromEnd(SelectableText proposed, String scrubbed) {
    if (scrubbed.equals(proposed.text)) return proposed;
    int cursor = scrubbed.length() - (proposed.text.length() - proposed.selectionEnd);
    cursor = Math.min(Math.max(cursor, 0), scrubbed.length());
    return new SelectableText(scrubbed, cursor, cursor);
  }
}
