// Stand-in for the copy of sqldelight shaded into serum: a compiled statement and the table it changes.
package shadow.com.squareup.shared.serum.shaded.sqldelight;

import android.arch.persistence.db.SupportSQLiteStatement;

/**
 * Passes every statement call straight to the wrapped statement and only adds the name of the
 * table that the statement changes.
 */
public class SqlDelightStatement implements SupportSQLiteStatement {
  private final String table;
  private final SupportSQLiteStatement statement;

  public SqlDelightStatement(String table, SupportSQLiteStatement statement) {
    this.table = table;
    this.statement = statement;
  }

  public final String getTable() {
    return table;
  }

  @Override public void execute() {
    statement.execute();
  }

  @Override public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override public long executeInsert() {
    return statement.executeInsert();
  }

  @Override public long simpleQueryForLong() {
    return statement.simpleQueryForLong();
  }

  @Override public String simpleQueryForString() {
    return statement.simpleQueryForString();
  }

  @Override public void bindNull(int index) {
    statement.bindNull(index);
  }

  @Override public void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  @Override public void bindDouble(int index, double value) {
    statement.bindDouble(index, value);
  }

  @Override public void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  @Override public void bindBlob(int index, byte[] value) {
    statement.bindBlob(index, value);
  }

  @Override public void clearBindings() {
    statement.clearBindings();
  }

  @Override public void close() throws java.io.IOException {
    statement.close();
  }
}
