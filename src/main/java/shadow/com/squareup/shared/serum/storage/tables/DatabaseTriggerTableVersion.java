package shadow.com.squareup.shared.serum.storage.tables;

import shadow.com.squareup.shared.serum.storage.ddl.DDLMigration;

/**
 * A stored version number for a table that database triggers act on.
 */
public abstract class DatabaseTriggerTableVersion implements DatabaseTriggerTableVersionModel {
  public static final Factory<DatabaseTriggerTableVersion> FACTORY =
      new Factory<>(AutoValue_DatabaseTriggerTableVersion::new);

  /**
   * Plain CREATE TABLE: SQLite fails if the table already exists, so this runs only once per
   * database.
   */
  public static final DDLMigration MIGRATION = database -> {
    database.execSQL(CREATE_TABLE);
  };

}
