package shadow.com.squareup.shared.serum.storage.tables;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

import shadow.com.squareup.shared.serum.storage.ddl.DDLMigration;

/**
 * An SQLite table for storing serialized objects of pending write requests. Each object
 * is stored in a single row. The table has a four-part primary key; uniqueness is enforced on row
 * insertion on the key (session_id, seq, object_type, object_id).
 */
@AutoValue
public abstract class PendingWriteRequestObject implements PendingWriteRequestObjectModel {
  /**
   * Rows are built through the generated AutoValue constructor, which takes the columns in Creator
   * order.
   */
  public static final PendingWriteRequestObjectModel.Factory<PendingWriteRequestObject> FACTORY =
      new PendingWriteRequestObjectModel.Factory<>(AutoValue_PendingWriteRequestObject::new);

  /**
   * This DDL must stay identical to PendingWriteRequestObjectModel.CREATE_TABLE. object_blob is
   * the only nullable column, and it is left null for deleted objects.
   */
  public static final DDLMigration MIGRATION = (database) -> database.execSQL(""
      + "CREATE TABLE pending_write_requests_objects (\n"
      + "  session_id INTEGER NOT NULL,\n"
      + "  seq INTEGER NOT NULL,\n"
      + "  object_type INTEGER NOT NULL,\n"
      + "  object_id TEXT NOT NULL,\n"
      + "  is_deleted INTEGER NOT NULL,\n"
      + "  object_blob BLOB, -- null if deleted\n"
      + "  PRIMARY KEY (session_id, seq, object_type, object_id)\n"
      + ")");

  @AutoValue
  public abstract static class ReadAll implements PendingWriteRequestObjectModel.ReadAllModel {
    public static final PendingWriteRequestObjectModel.ReadAllCreator<ReadAllModel> CREATOR =
        AutoValue_PendingWriteRequestObject_ReadAll::new;

    @Nullable @Override public abstract byte[] object_blob();
  }

  @Nullable @Override public abstract byte[] object_blob();
}
