/*
 * Describes the pending_write_requests_objects table and its SQL; each row holds one object of a
 * pending write request identified by (session_id, seq). Enqueue inserts object rows. readAll
 * returns them sorted, so the rows of one request sit together and requests follow session and seq
 * order. hasPutRequests checks whether any row exists, and DeleteRequest removes every row of one
 * request. Mapper and ReadAllMapper decode the same column order into different result types.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

import shadow.com.squareup.shared.serum.shaded.sqldelight.RowMapper;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightQuery;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightStatement;
import shadow.com.squareup.shared.serum.shaded.sqldelight.internal.TableSet;

/** Interface used by SQLDelight to read/write/query PendingWriteRequestObjects. */
public interface PendingWriteRequestObjectModel {
  @Deprecated
  String TABLE_NAME = "pending_write_requests_objects";

  @Deprecated
  String SESSION_ID = "session_id";
  @Deprecated
  String SEQ = "seq";
  @Deprecated
  String OBJECT_TYPE = "object_type";
  @Deprecated
  String OBJECT_ID = "object_id";
  @Deprecated
  String IS_DELETED = "is_deleted";
  @Deprecated
  String OBJECT_BLOB = "object_blob";

  /**
   * Only object_blob may be NULL. The four-part key lets one request hold many objects, but only
   * one per object type and id.
   */
  String CREATE_TABLE = "CREATE TABLE "
      + TABLE_NAME
      + " (\n"
      + "  "
      + SESSION_ID
      + " INTEGER NOT NULL,\n"
      + "  "
      + SEQ
      + " INTEGER NOT NULL,\n"
      + "  "
      + OBJECT_TYPE
      + " INTEGER NOT NULL,\n"
      + "  "
      + OBJECT_ID
      + " TEXT NOT NULL,\n"
      + "  "
      + IS_DELETED
      + " INTEGER NOT NULL,\n"
      + "  "
      + OBJECT_BLOB
      + " BLOB, -- null if deleted\n"
      + "  PRIMARY KEY ("
      + SESSION_ID
      + ", "
      + SEQ
      + ", "
      + OBJECT_TYPE
      + ", "
      + OBJECT_ID
      + ")\n"
      + ")";

  long session_id();

  long seq();

  long object_type();

  String object_id();

  boolean is_deleted();

  byte[] object_blob();

  interface Creator<T extends PendingWriteRequestObjectModel> {
    T create(
        long session_id,
        long seq,
        long object_type,
        String object_id,
        boolean is_deleted,
        byte[] object_blob
    );
  }

  final class Mapper<T extends PendingWriteRequestObjectModel> implements RowMapper<T> {

    private final Factory<T> pendingWriteRequestObjectModelFactory;

    public Mapper(Factory<T> pendingWriteRequestObjectModelFactory) {
      this.pendingWriteRequestObjectModelFactory = pendingWriteRequestObjectModelFactory;
    }

    /**
     * Only object_blob is null-checked because the other columns are declared NOT NULL. is_deleted
     * is true only for the integer 1.
     */
    @Override
    public T map(Cursor cursor) {
      return pendingWriteRequestObjectModelFactory.creator.create(
          cursor.getLong(0),
          cursor.getLong(1),
          cursor.getLong(2),
          cursor.getString(3),
          cursor.getInt(4) == 1,
          cursor.isNull(5) ? null : cursor.getBlob(5));
    }
  }

  final class Factory<T extends PendingWriteRequestObjectModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Sorting by the whole key gives a total order, compared as integers where the columns are
     * INTEGER. For example, session 1 seq 2 comes before session 1 seq 10.
     */
    public SqlDelightQuery readAll() {
      String sql = "SELECT\n"
          + "  session_id,\n"
          + "  seq,\n"
          + "  object_type,\n"
          + "  object_id,\n"
          + "  is_deleted,\n"
          + "  object_blob\n"
          + "FROM pending_write_requests_objects\n"
          + "ORDER BY session_id, seq, object_type, object_id\n"
          + "  ASC";

      return new SqlDelightQuery(sql, new TableSet(TABLE_NAME));
    }

    public <R extends ReadAllModel> ReadAllMapper<R> readAllMapper(
        ReadAllCreator<R> readAllCreator) {
      return new ReadAllMapper<>(readAllCreator);
    }

    /**
     * Returns one row holding 1 when the table has any row, and no rows when it is empty, so
     * callers test whether a row came back.
     */
    public SqlDelightQuery hasPutRequests() {
      String sql = "SELECT 1\n"
          + "FROM pending_write_requests_objects\n"
          + "LIMIT 1";

      return new SqlDelightQuery(sql, new TableSet(TABLE_NAME));
    }

    public RowMapper<Long> hasPutRequestsMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }
  }

  /**
   * A row with the same session, seq, type and id as an existing one aborts with a constraint
   * error instead of replacing it.
   */
  final class Enqueue extends SqlDelightStatement {

    public Enqueue(SupportSQLiteDatabase database) {
      super("pending_write_requests_objects", database.compileStatement(""
          + "INSERT OR ABORT INTO pending_write_requests_objects (session_id, seq, object_type, "
          + "object_id, is_deleted, object_blob)\n"
          + "VALUES (?, ?, ?, ?, ?, ?)"));
    }

    public void bind(long session_id, long seq, long object_type, String object_id,
        boolean is_deleted, byte[] object_blob) {
      bindLong(1, session_id);
      bindLong(2, seq);
      bindLong(3, object_type);
      bindString(4, object_id);
      // Stored as 1 or 0 so that the mappers' == 1 test reads it back unchanged.
      bindLong(5, is_deleted ? 1L : 0L);
      if (object_blob != null) {
        bindBlob(6, object_blob);
      } else {
        bindNull(6);
      }
    }
  }

  final class ReadAllMapper<T extends ReadAllModel> implements RowMapper<T> {

    private final ReadAllCreator<T> creator;

    public ReadAllMapper(ReadAllCreator<T> creator) {
      this.creator = creator;
    }

    @Override
    public T map(Cursor cursor) {
      return creator.create(
          cursor.getLong(0),
          cursor.getLong(1),
          cursor.getLong(2),
          cursor.getString(3),
          cursor.getInt(4) == 1,
          cursor.isNull(5) ? null : cursor.getBlob(5));
    }
  }

  /**
   * Matches on session_id and seq only, so every object row of that request is removed at once,
   * whatever its type or id.
   */
  final class DeleteRequest extends SqlDelightStatement {

    public DeleteRequest(SupportSQLiteDatabase database) {
      super("pending_write_requests_objects", database.compileStatement(""
          + "DELETE FROM pending_write_requests_objects\n"
          + "WHERE session_id = ? AND seq = ?"));
    }

    public void bind(long session_id, long seq) {
      bindLong(1, session_id);
      bindLong(2, seq);
    }
  }

  /** One row returned by the readAll query. */
  interface ReadAllModel {
    long session_id();

    long seq();

    long object_type();

    String object_id();

    boolean is_deleted();

    byte[] object_blob();
  }

  /** Creates a {@link ReadAllModel} from the columns of one readAll row. */
  interface ReadAllCreator<T extends ReadAllModel> {
    T create(
        long session_id,
        long seq,
        long object_type,
        String object_id,
        boolean is_deleted,
        byte[] object_blob
    );
  }
}
