// Stand-in for the copy of sqldelight shaded into serum: turns a column's stored value into a Java value and back.
package shadow.com.squareup.shared.serum.shaded.sqldelight;

public interface ColumnAdapter<T, S> {
  T decode(S databaseValue);

  S encode(T value);
}
