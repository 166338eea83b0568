// Stand-in for the copy of sqlbrite3 shaded into serum: the query that a BriteDatabase emits.
package shadow.com.squareup.shared.serum.shaded.sqlbrite3;

import android.database.Cursor;

public final class SqlBrite {
  private SqlBrite() {
  }

  /** A query that can be run again; each run gives a new cursor, which the caller closes. */
  public abstract static class Query {
    public abstract Cursor run();
  }
}
