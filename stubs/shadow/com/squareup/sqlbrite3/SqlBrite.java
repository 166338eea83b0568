// Stand-in for the shaded sqlbrite3 library: makes BriteDatabases and names the query they emit.
package shadow.com.squareup.sqlbrite3;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import io.reactivex.Scheduler;

public final class SqlBrite {
  private SqlBrite() {
  }

  /** Wraps helper; queries run and are re-run on scheduler. */
  public BriteDatabase wrapDatabaseHelper(SupportSQLiteOpenHelper helper, Scheduler scheduler) {
    return new BriteDatabase(helper, scheduler);
  }

  public static final class Builder {
    public SqlBrite build() {
      return new SqlBrite();
    }
  }

  /** A query that can be run again; each run gives a new cursor, which the caller closes. */
  public abstract static class Query {
    public abstract Cursor run();
  }
}
