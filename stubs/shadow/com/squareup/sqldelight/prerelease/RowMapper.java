// Stand-in for the shaded sqldelight (prerelease) library: reads one row of a cursor into an object.
package shadow.com.squareup.sqldelight.prerelease;

import android.database.Cursor;

public interface RowMapper<T> {
  T map(Cursor cursor);
}
