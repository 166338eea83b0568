// Stand-in for the copy of sqldelight shaded into serum: the placeholder list of an IN clause.
package shadow.com.squareup.shared.serum.shaded.sqldelight.internal;

public final class QuestionMarks {
  private QuestionMarks() {
  }

  /** "(?,?,?)" for size 3; "()" for 0. */
  public static String ofSize(int size) {
    StringBuilder marks = new StringBuilder("(");
    for (int i = 0; i < size; i++) {
      if (i > 0) marks.append(',');
      marks.append('?');
    }
    return marks.append(')').toString();
  }
}
