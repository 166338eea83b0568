/*
 * Maps the objects table, keyed by (object_type, object_id), to AutoValue value classes. FACTORY
 * builds rows through the AutoValue constructor, MIGRATION creates the table, and the nested
 * classes carry the results of the select queries. object_blob is NOT NULL here, unlike in the
 * pending write request table.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import com.google.auto.value.AutoValue;

import shadow.com.squareup.shared.serum.storage.ddl.DDLMigration;

/** An SQLite table for storing serialized representations of Serum objects. */
@AutoValue
public abstract class SerumObject implements SerumObjectModel {
  public static final SerumObjectModel.Factory<SerumObject> FACTORY =
      new Factory<>(AutoValue_SerumObject::new);

  public static final DDLMigration MIGRATION = (database) -> database.execSQL(""
      + "CREATE TABLE objects (\n"
      + "  object_type INTEGER NOT NULL,\n"
      + "  object_id TEXT NOT NULL,\n"
      + "  object_blob BLOB NOT NULL,\n"
      + "  PRIMARY KEY (object_type, object_id)\n"
      + ")");

  @Override public abstract byte[] object_blob();

  @AutoValue
  public abstract static class SelectAllObjects implements SelectAllObjectsModel {
    public static final SelectAllObjectsCreator<SelectAllObjects> CREATOR =
        AutoValue_SerumObject_SelectAllObjects::new;

    @Override public abstract byte[] object_blob();
  }

  @AutoValue
  public abstract static class SelectIdsAndObjectsByIds
      implements SelectIdsAndObjectsByIdsModel {
    public static final SelectIdsAndObjectsByIdsCreator<SelectIdsAndObjectsByIdsModel> CREATOR =
        AutoValue_SerumObject_SelectIdsAndObjectsByIds::new;

    @Override public abstract byte[] object_blob();
  }
}
