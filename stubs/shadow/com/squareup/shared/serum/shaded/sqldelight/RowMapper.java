// Stand-in for the copy of sqldelight shaded into serum: reads one row of a cursor into an object.
package shadow.com.squareup.shared.serum.shaded.sqldelight;

import android.database.Cursor;

public interface RowMapper<T> {
  T map(Cursor cursor);
}
