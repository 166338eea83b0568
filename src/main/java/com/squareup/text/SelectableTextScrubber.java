package com.squareup.text;

/**
 * Cleans up what a person types into a field, like {@link Scrubber}, and also decides where the
 * selection goes.
 */
public interface SelectableTextScrubber {
  /**
   * Given the field as it was and as the change left it, returns what the field should show. A
   * change may move the selection only, with the text unchanged.
   */
  SelectableText scrub(SelectableText current, SelectableText proposed);

  /** Text with a selection; a cursor is a selection whose start and end are the same. */
  final class SelectableText {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;

    public SelectableText(String text, int selectionStart, int selectionEnd) {
      this.text = text;
      this.selectionStart = selectionStart;
      this.selectionEnd = selectionEnd;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SelectableText)) return false;
      SelectableText that = (SelectableText) o;
      return selectionStart == that.selectionStart
          && selectionEnd == that.selectionEnd
          && text.equals(that.text);
    }

    @Override public int hashCode() {
      return (text.hashCode() * 31 + selectionStart) * 31 + selectionEnd;
    }

    @Override public String toString() {
      return "SelectableText{" + text + ", " + selectionStart + ".." + selectionEnd + "}";
    }
  }
}
