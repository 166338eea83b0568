// Stand-in for the copy of sqldelight shaded into serum: a query's SQL and the tables it reads; subclasses bind its arguments.
package shadow.com.squareup.shared.serum.shaded.sqldelight;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;
import shadow.com.squareup.shared.serum.shaded.sqldelight.internal.TableSet;

public class SqlDelightQuery implements SupportSQLiteQuery {
  private final String sql;
  private final TableSet tables;

  public SqlDelightQuery(String sql, TableSet tables) {
    this.sql = sql;
    this.tables = tables;
  }

  public final TableSet getTables() {
    return tables;
  }

  @Override public final String getSql() {
    return sql;
  }

  /** Binds nothing; queries with arguments override it. */
  @Override public void bindTo(SupportSQLiteProgram statement) {
  }

  /** The highest index the SQL's placeholders take: ?N takes N, a plain ? one past the highest so far. */
  @Override public int getArgCount() {
    int highest = 0;
    for (int i = 0; i < sql.length(); i++) {
      if (sql.charAt(i) != '?') continue;
      int j = i + 1;
      while (j < sql.length() && Character.isDigit(sql.charAt(j))) j++;
      highest = j > i + 1 ? Math.max(highest, Integer.parseInt(sql.substring(i + 1, j))) : highest + 1;
    }
    return highest;
  }

  @Override public String toString() {
    return sql;
  }
}
