/*
 * Describes the database_trigger_database_versions table, where each table name maps to one stored
 * version number. Factory builds the query that reads every row, and Mapper turns each cursor row
 * into a value through the Creator that the Factory was given. WriteVersions upserts one name and
 * version, and DeleteFromTable empties the table. Mapper's cursor indexes depend on the column
 * order in CREATE_TABLE, which is name first and then version.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

import shadow.com.squareup.shared.serum.shaded.sqldelight.RowMapper;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightQuery;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightStatement;
import shadow.com.squareup.shared.serum.shaded.sqldelight.internal.TableSet;

public interface DatabaseTriggerTableVersionModel {
  @Deprecated
  String TABLE_NAME = "database_trigger_database_versions";

  @Deprecated
  String TABLE_NAME_ = "table_name_";

  @Deprecated
  String VERSION = "version";

  /**
   * table_name_ is the primary key, so each table name has at most one version row.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE database_trigger_database_versions (\n"
      + "  table_name_ TEXT NOT NULL PRIMARY KEY, -- can't call it table_name thanks to sqldelight :(\n"
      + "  version INTEGER NOT NULL\n"
      + ")";

  /**
   * @return can't call it table_name thanks to sqldelight :(
   */
  String table_name_();

  long version();

  interface Creator<T extends DatabaseTriggerTableVersionModel> {
    T create(String table_name_, long version);
  }

  final class Factory<T extends DatabaseTriggerTableVersionModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery readVersions() {
      String sql = ""
          + "SELECT *\n"
          + "FROM database_trigger_database_versions";
      // The TableSet lists the one table this query depends on.
      return new SqlDelightQuery(sql, 
          new TableSet("database_trigger_database_versions")
      );
    }

    public Mapper<T> readVersionsMapper() {
      return new Mapper<T>(this);
    }
  }

  final class Mapper<T extends DatabaseTriggerTableVersionModel> implements RowMapper<T> {
    private final Factory<T> databaseTriggerTableVersionModelFactory;

    public Mapper(Factory<T> databaseTriggerTableVersionModelFactory) {
      this.databaseTriggerTableVersionModelFactory = databaseTriggerTableVersionModelFactory;
    }

    @Override
    public T map(Cursor cursor) {
      // Column 0 is table_name_ and column 1 is version, because SELECT * returns the columns in
      // the order CREATE_TABLE declares them.
      return databaseTriggerTableVersionModelFactory.creator.create(
          cursor.getString(0),
          cursor.getLong(1)
      );
    }
  }

  final class WriteVersions extends SqlDelightStatement {
    public WriteVersions(SupportSQLiteDatabase database) {
      // INSERT OR REPLACE means writing a name that already has a row replaces its version instead
      // of failing on the primary key.
      super("database_trigger_database_versions", database.compileStatement(""
          + "INSERT OR REPLACE INTO\n"
          + "  database_trigger_database_versions (table_name_, version)\n"
          + "VALUES (?, ?)"));
    }

    /**
     * Bind indexes start at 1 and match the two placeholders in order: name, then version.
     */
    public void bind(String table_name_, long version) {
      bindString(1, table_name_);
      bindLong(2, version);
    }
  }

  final class DeleteFromTable extends SqlDelightStatement {
    public DeleteFromTable(SupportSQLiteDatabase database) {
      // With no WHERE clause, this removes every stored version.
      super("database_trigger_database_versions", database.compileStatement(""
          + "DELETE FROM database_trigger_database_versions"));
    }
  }
}
