/*
 * Defines the SQLite table that holds one serialized blob per (object_type, object_id) pair, along
 * with typed read queries, row mappers and write statements for it. Factory builds each read as a
 * SqlDelightQuery whose bindTo fills its parameters, and each query has a matching mapper, either
 * from Factory or a nested mapper class, that turns a cursor row into a value through a
 * caller-supplied creator. InsertOrReplace and DeleteObject wrap statements compiled against a
 * given database, and the caller binds values before running them. Every query and statement names
 * the "objects" table, and each mapper reads columns by position, so a mapper's indices must
 * follow the select list of its query.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;

import shadow.com.squareup.shared.serum.shaded.sqldelight.RowMapper;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightQuery;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightStatement;
import shadow.com.squareup.shared.serum.shaded.sqldelight.internal.QuestionMarks;
import shadow.com.squareup.shared.serum.shaded.sqldelight.internal.TableSet;

/**
 * Contains the schema for the objects table, which stores serialized model
 * objects, as well as a thin abstraction layer over them.
 */
public interface SerumObjectModel {
  @Deprecated public static final String TABLE_NAME = "objects";
  @Deprecated public static final String OBJECT_TYPE = "object_type";
  @Deprecated public static final String OBJECT_ID = "object_id";
  @Deprecated public static final String OBJECT_BLOB = "object_blob";
  /**
   * The composite primary key allows at most one row per (object_type, object_id) pair. The same
   * id stored under two types gives two separate rows. InsertOrReplace depends on this key to
   * overwrite an existing row.
   */
  public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n"
      + "  " + OBJECT_TYPE + " INTEGER NOT NULL,\n"
      + "  " + OBJECT_ID + " TEXT NOT NULL,\n"
      + "  " + OBJECT_BLOB + " BLOB NOT NULL,\n"
      + "  PRIMARY KEY (" + OBJECT_TYPE + ", " + OBJECT_ID + ")\n"
      + ")";

  public abstract long object_type();

  public abstract String object_id();

  public abstract byte[] object_blob();

  public interface Creator<T extends SerumObjectModel> {
    T create(long object_type, String object_id, byte[] object_blob);
  }

  public interface SelectIdsAndObjectsByIdsModel {
    String object_id();

    byte[] object_blob();
  }

  public interface SelectIdsAndObjectsByIdsCreator<T extends SelectIdsAndObjectsByIdsModel> {
    T create(String object_id, byte[] object_blob);
  }

  public final static class SelectIdsAndObjectsByIdsMapper<T extends SelectIdsAndObjectsByIdsModel>
      implements RowMapper<T> {
    private final SelectIdsAndObjectsByIdsCreator<T> creator;

    public SelectIdsAndObjectsByIdsMapper(SelectIdsAndObjectsByIdsCreator<T> creator) {
      this.creator = creator;
    }

    @Override
    public T map(Cursor cursor) {
      // Reads column 0 as the id and column 1 as the blob, which matches the select list of
      // selectIdsAndObjectsByIds. Reordering that SELECT without changing these indices would swap
      // the values.
      return creator.create(
        cursor.getString(0),
        cursor.getBlob(1)
      );
    }
  }

  public interface SelectAllObjectsModel {
    long object_type();

    byte[] object_blob();
  }

  public interface SelectAllObjectsCreator<T extends SelectAllObjectsModel> {
    T create(long object_type, byte[] object_blob);
  }

  public final static class SelectAllObjectsMapper<T extends SelectAllObjectsModel>
      implements RowMapper<T> {
    private final SelectAllObjectsCreator<T> creator;

    public SelectAllObjectsMapper(SelectAllObjectsCreator<T> creator) {
      this.creator = creator;
    }

    @Override
    public T map(Cursor cursor) {
      // Column 0 is the type and column 1 is the blob, in the order selectAllObjects selects them.
      return creator.create(
        cursor.getLong(0),
        cursor.getBlob(1)
      );
    }
  }

  public final static class Factory<T extends SerumObjectModel> {
    /**
     * Public so that Mapper can reach the creator through the factory it holds.
     */
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery countObjectsByType(final long object_type) {
      return new CountObjectsByTypeQuery(object_type);
    }

    private final class CountObjectsByTypeQuery extends SqlDelightQuery {
      private final long object_type;

      CountObjectsByTypeQuery(long object_type) {
        // The numbered parameter ?1 is filled by bindLong at index 1 in bindTo.
        super("SELECT count(*)\nFROM objects\nWHERE object_type = ?1",
            new TableSet("objects"));
        this.object_type = object_type;
      }

      @Override
      public void bindTo(SupportSQLiteProgram program) {
        program.bindLong(1, object_type);
      }
    }

    public SqlDelightQuery selectAllObjects() {
      return new SqlDelightQuery("SELECT object_type, object_blob\nFROM objects",
          new TableSet("objects"));
    }

    public <R extends SelectAllObjectsModel> SelectAllObjectsMapper<R> selectAllObjectsMapper(
        final SelectAllObjectsCreator<R> creator) {
      return new SelectAllObjectsMapper<R>(creator);
    }

    public SqlDelightQuery selectObjectsByType(final long object_type) {
      return new SelectObjectsByTypeQuery(object_type);
    }

    private final class SelectObjectsByTypeQuery extends SqlDelightQuery {
      private final long object_type;

      SelectObjectsByTypeQuery(long object_type) {
        // Rows of one type come back sorted by the text of object_id, so the order of the results
        // is stable between calls.
        super("SELECT object_blob\nFROM objects\nWHERE object_type = ?1\nORDER BY object_id",
            new TableSet("objects"));
        this.object_type = object_type;
      }

      @Override
      public void bindTo(SupportSQLiteProgram program) {
        program.bindLong(1, object_type);
      }
    }

    public SqlDelightQuery selectObjectById(final long object_type, final String object_id) {
      return new SelectObjectByIdQuery(object_type, object_id);
    }

    private final class SelectObjectByIdQuery extends SqlDelightQuery {
      private final long object_type;

      private final String object_id;

      SelectObjectByIdQuery(long object_type, String object_id) {
        // Both primary key columns are fixed, so this returns either zero rows or one row.
        super("SELECT object_blob\nFROM objects\nWHERE object_type = ?1 AND object_id = ?2",
            new TableSet("objects"));
        this.object_type = object_type;
        this.object_id = object_id;
      }

      @Override
      public void bindTo(SupportSQLiteProgram program) {
        program.bindLong(1, object_type);
        program.bindString(2, object_id);
      }
    }

    public SqlDelightQuery selectIdsAndObjectsByIds(final long object_type, final String[] object_id) {
      return new SelectIdsAndObjectsByIdsQuery(object_type, object_id);
    }

    private final class SelectIdsAndObjectsByIdsQuery extends SqlDelightQuery {
      private final long object_type;

      private final String[] object_id;

      SelectIdsAndObjectsByIdsQuery(long object_type, String[] object_id) {
        // One placeholder is appended per id. Under SQLite's rules, a bare ? that follows ?1 is
        // numbered one higher than the largest earlier parameter, so the ids take indices 2, 3 and
        // onward. For example, three ids occupy indices 2 to 4.
        super("SELECT\n  object_id,\n  object_blob\nFROM objects\nWHERE object_type = ?1 AND object_id IN "
            + QuestionMarks.ofSize(object_id.length),
            new TableSet("objects"));
        this.object_type = object_type;
        this.object_id = object_id;
      }

      @Override
      public void bindTo(SupportSQLiteProgram program) {
        program.bindLong(1, object_type);
        // ids follow the type parameter, starting at index 2
        int i = 2;
        // With ids {"a", "b"}, "a" is bound at index 2 and "b" at index 3, matching the
        // placeholders built in the constructor.
        for (String param : object_id) {
          program.bindString(i, param);
          i++;
        }
      }
    }

    /**
     * count(*) returns exactly one row with the total in column 0. It is 0 when no rows have the
     * given type.
     */
    public RowMapper<Long> countObjectsByTypeMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public SqlDelightQuery countAllObjects() {
      return new SqlDelightQuery("SELECT count(*)\nFROM objects",
          new TableSet("objects"));
    }

    public RowMapper<Long> countAllObjectsMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    /**
     * The query selects only object_blob, so the blob is read from column 0.
     */
    public RowMapper<byte[]> selectObjectsByTypeMapper() {
      return new RowMapper<byte[]>() {
        @Override
        public byte[] map(Cursor cursor) {
          return cursor.getBlob(0);
        }
      };
    }

    /**
     * At most one row reaches this mapper, because the query fixes both key columns.
     */
    public RowMapper<byte[]> selectObjectByIdMapper() {
      return new RowMapper<byte[]>() {
        @Override
        public byte[] map(Cursor cursor) {
          return cursor.getBlob(0);
        }
      };
    }

    public <R extends SelectIdsAndObjectsByIdsModel> SelectIdsAndObjectsByIdsMapper<R> selectIdsAndObjectsByIdsMapper(
        final SelectIdsAndObjectsByIdsCreator<R> creator) {
      return new SelectIdsAndObjectsByIdsMapper<R>(creator);
    }
  }

  /**
   * Builds a full model from columns 0, 1 and 2, read as type, id and blob, the order used in
   * CREATE_TABLE. It uses the creator of the factory it was given.
   */
  public final static class Mapper<T extends SerumObjectModel> implements RowMapper<T> {
    private final Factory<T> serumObjectModelFactory;

    public Mapper(Factory<T> serumObjectModelFactory) {
      this.serumObjectModelFactory = serumObjectModelFactory;
    }

    @Override
    public T map(Cursor cursor) {
      return serumObjectModelFactory.creator.create(
        cursor.getLong(0),
        cursor.getString(1),
        cursor.getBlob(2)
      );
    }
  }

  public final static class InsertOrReplace extends SqlDelightStatement {
    public InsertOrReplace(SupportSQLiteDatabase database) {
      // INSERT OR REPLACE works as an upsert: a row with the same (object_id, object_type) key is
      // replaced. The columns are listed as id, type, blob, which differs from the table's column
      // order.
      super("objects", database.compileStatement("INSERT OR REPLACE INTO objects (object_id, object_type, object_blob)\n"
          + "VALUES (?, ?, ?)"));
    }

    /**
     * The indices follow the column list of the INSERT, so index 1 is the id and index 2 is the
     * type.
     */
    public void bind(String object_id, long object_type, byte[] object_blob) {
      bindString(1, object_id);
      bindLong(2, object_type);
      bindBlob(3, object_blob);
    }
  }

  public final static class DeleteObject extends SqlDelightStatement {
    public DeleteObject(SupportSQLiteDatabase database) {
      // Both key columns are matched, so at most one row is deleted. The parameters are ordered id
      // first, then type.
      super("objects", database.compileStatement("DELETE FROM objects\n"
          + "WHERE object_id = ? AND object_type = ?"));
    }

    public void bind(String object_id, long object_type) {
      bindString(1, object_id);
      bindLong(2, object_type);
    }
  }
}
