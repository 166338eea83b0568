package shadow.com.squareup.shared.serum.storage.ddl;

import android.arch.persistence.db.SupportSQLiteDatabase;

/**
 * Creation or update to the DDL for Serum database.
 */
public interface DDLMigration {
  /**
   * Called to create or update the database.
   *
   * @param db the database to create/update
   */
  void create(SupportSQLiteDatabase db);
}
