/*
 * Describes the serum_metadata SQLite table, which holds one row per service name, and the SQL
 * used on it. That SQL covers a full read, a read of one service's seq, an insert of a starting
 * row, and updates of the session id, the seq, the version-sync flag, and the server version, sync
 * token and timestamp together. A Factory holds the Creator that builds row objects and the
 * ColumnAdapter that turns last_sync_timestamp between a Date and stored TEXT. Both row mappers
 * and the timestamp update reach that adapter through the Factory, so reads and writes share one
 * encoding. Each statement class compiles its SQL once in its constructor and is then bound per
 * call.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;

import java.util.Date;

import shadow.com.squareup.shared.serum.shaded.sqldelight.ColumnAdapter;
import shadow.com.squareup.shared.serum.shaded.sqldelight.RowMapper;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightQuery;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightStatement;
import shadow.com.squareup.shared.serum.shaded.sqldelight.internal.TableSet;

/** An SQLite table with one row per service describing its session and sync metadata. */
public interface MetaDataModel {
  /**
   * The column names are reached through the MetaDataModel qualifier because they are declared
   * further down. Java rejects simple-name forward references in field initializers but allows
   * qualified ones. Every column except the key is nullable, which is why the accessors below
   * return boxed types.
   */
  String CREATE_TABLE = "CREATE TABLE "
      + MetaDataModel.TABLE_NAME
      + " (\n"
      + "  "
      + MetaDataModel.SERVICE_NAME
      + " TEXT PRIMARY KEY,\n"
      + "  "
      + MetaDataModel.SESSION_ID
      + " INTEGER,\n"
      + "  "
      + MetaDataModel.SEQ
      + " INTEGER,\n"
      + "  "
      + MetaDataModel.APPLIED_SERVER_VERSION
      + " INTEGER,\n"
      + "  "
      + MetaDataModel.SYNC_TOKEN
      + " TEXT,\n"
      + "  "
      + MetaDataModel.LAST_SYNC_TIMESTAMP
      + " TEXT,\n"
      + "  "
      + MetaDataModel.VERSION_SYNC_INCOMPLETE
      + " INTEGER\n"
      + ")";

  String service_name();

  Long session_id();

  Long seq();

  Long applied_server_version();

  String sync_token();

  Date last_sync_timestamp();

  Boolean version_sync_incomplete();

  /**
   * Builds a row object from already decoded column values, given in table column order; the
   * Factory holds the one that Mapper uses.
   */
  interface Creator<T extends MetaDataModel> {
    T create(
        String service_name,
        Long session_id,
        Long seq,
        Long applied_server_version,
        String sync_token,
        Date last_sync_timestamp,
        Boolean version_sync_incomplete
    );
  }

  final class Mapper<T extends MetaDataModel> implements RowMapper<T> {
    private final Factory<T> metaDataModelFactory;

    public Mapper(Factory<T> metaDataModelFactory) {
      this.metaDataModelFactory = metaDataModelFactory;
    }

    /**
     * Reads columns by position, so the cursor must list them in the order of the readMetadata
     * SELECT. Each NULL becomes null, and the last_sync_timestamp text is decoded by the factory's
     * adapter. version_sync_incomplete is true only for the integer 1, so a stored 0 or 2 reads as
     * false.
     */
    @Override
    public T map(Cursor cursor) {
      return metaDataModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getLong(1),
          cursor.isNull(2) ? null : cursor.getLong(2),
          cursor.isNull(3) ? null : cursor.getLong(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5)
              ? null
              : metaDataModelFactory.last_sync_timestampAdapter.decode(cursor.getString(5)),
          cursor.isNull(6) ? null : cursor.getInt(6) == 1
      );
    }
  }

  final class Factory<T extends MetaDataModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Date, String> last_sync_timestampAdapter;

    public Factory(
        Creator<T> creator,
        ColumnAdapter<Date, String> last_sync_timestampAdapter
    ) {
      this.creator = creator;
      this.last_sync_timestampAdapter = last_sync_timestampAdapter;
    }

    /**
     * Has no WHERE clause, so it returns the rows of every service, with columns in the order that
     * Mapper and ReadMetadataMapper index.
     */
    public SqlDelightQuery readMetadata() {
      String sql = "SELECT service_name, session_id, seq, applied_server_version, sync_token, "
          + "last_sync_timestamp, version_sync_incomplete\n" + "FROM serum_metadata";

      return new SqlDelightQuery(sql, new TableSet(TABLE_NAME));
    }

    public SqlDelightQuery readSeq(String service_name) {
      return new ReadSeqQuery(service_name);
    }

    /**
     * Pairs with readSeq; a NULL seq maps to null instead of the 0 that getLong would give.
     */
    public RowMapper<Long> readSeqMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.isNull(0) ? null : cursor.getLong(0);
        }
      };
    }

    public <R extends ReadMetadataModel> ReadMetadataMapper<R, T> readMetadataMapper(
        ReadMetadataCreator<R> readMetadataCreator
    ) {
      return new ReadMetadataMapper<>(readMetadataCreator, this);
    }

    private final class ReadSeqQuery extends SqlDelightQuery {
      private final String service_name;

      ReadSeqQuery(String service_name) {
        super("SELECT seq\nFROM serum_metadata\nWHERE service_name = ?1", new TableSet(TABLE_NAME));
        this.service_name = service_name;
      }

      /**
       * Binding happens here, not in the constructor, so the name is applied each time the query
       * runs. A null name binds NULL, and since "service_name = NULL" is never true in SQL, the
       * query then returns no rows.
       */
      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        if (service_name != null) {
          statement.bindString(1, service_name);
        } else {
          statement.bindNull(1);
        }
      }
    }
  }

  /**
   * Adds a service's first row with seq, applied_server_version and version_sync_incomplete at 0,
   * and the other columns NULL. The UPDATE statements below change nothing for a service without a
   * row, so this insert has to come first. OR ABORT makes a second insert for the same name fail
   * on the primary key instead of resetting the existing row.
   */
  final class InsertInitialRow extends SqlDelightStatement {
    public InsertInitialRow(SupportSQLiteDatabase database) {
      super("serum_metadata", database.compileStatement(""
          + "INSERT OR ABORT INTO serum_metadata (service_name, session_id, seq, "
          + "applied_server_version, sync_token, last_sync_timestamp, version_sync_incomplete)\n"
          + "VALUES (?, NULL, 0, 0, NULL, NULL, 0)"));
    }

    public void bind(String service_name) {
      if (service_name != null) {
        bindString(1, service_name);
      } else {
        bindNull(1);
      }
    }
  }

  final class UpdateSessionId extends SqlDelightStatement {
    public UpdateSessionId(SupportSQLiteDatabase database) {
      super("serum_metadata", database.compileStatement(""
          + "UPDATE serum_metadata\n"
          + "SET session_id = ?\n"
          + "WHERE service_name = ?"));
    }

    public void bind(Long session_id, String service_name) {
      if (session_id != null) {
        bindLong(1, session_id);
      } else {
        bindNull(1);
      }
      if (service_name != null) {
        bindString(2, service_name);
      } else {
        bindNull(2);
      }
    }
  }

  final class UpdateSeq extends SqlDelightStatement {
    public UpdateSeq(SupportSQLiteDatabase database) {
      super("serum_metadata", database.compileStatement(""
          + "UPDATE serum_metadata\n"
          + "SET seq = ?\n"
          + "WHERE service_name = ?"));
    }

    public void bind(Long seq, String service_name) {
      if (seq != null) {
        bindLong(1, seq);
      } else {
        bindNull(1);
      }
      if (service_name != null) {
        bindString(2, service_name);
      } else {
        bindNull(2);
      }
    }
  }

  /**
   * Sets three sync columns in one statement so they change together for the service. The Date is
   * encoded with the same factory adapter that the mappers use to decode it; a null Date stores
   * NULL.
   */
  final class UpdateSyncTimestampSyncTokenAndServerVersion extends SqlDelightStatement {
    private final Factory<? extends MetaDataModel> metaDataModelFactory;

    public UpdateSyncTimestampSyncTokenAndServerVersion(SupportSQLiteDatabase database,
        Factory<? extends MetaDataModel> metaDataModelFactory) {
      super("serum_metadata", database.compileStatement(""
          + "UPDATE serum_metadata\n"
          + "SET applied_server_version = ?, last_sync_timestamp = ?, sync_token = ?\n"
          + "WHERE service_name = ?"));
      this.metaDataModelFactory = metaDataModelFactory;
    }

    public void bind(Long applied_server_version, Date last_sync_timestamp, String sync_token,
        String service_name) {
      if (applied_server_version != null) {
        bindLong(1, applied_server_version);
      } else {
        bindNull(1);
      }
      if (last_sync_timestamp != null) {
        bindString(2, metaDataModelFactory.last_sync_timestampAdapter.encode(last_sync_timestamp));
      } else {
        bindNull(2);
      }
      if (sync_token != null) {
        bindString(3, sync_token);
      } else {
        bindNull(3);
      }
      if (service_name != null) {
        bindString(4, service_name);
      } else {
        bindNull(4);
      }
    }
  }

  /**
   * Stores the flag as 1 or 0 so that readers, which test for 1, get the same value back. A null
   * flag stores NULL and reads back as null.
   */
  final class UpdateVersionSyncIncomplete extends SqlDelightStatement {
    public UpdateVersionSyncIncomplete(SupportSQLiteDatabase database) {
      super("serum_metadata", database.compileStatement(""
          + "UPDATE serum_metadata\n"
          + "SET version_sync_incomplete = ?\n"
          + "WHERE service_name = ?"));
    }

    public void bind(Boolean version_sync_incomplete, String service_name) {
      if (version_sync_incomplete != null) {
        bindLong(1, version_sync_incomplete ? 1L : 0L);
      } else {
        bindNull(1);
      }
      if (service_name != null) {
        bindString(2, service_name);
      } else {
        bindNull(2);
      }
    }
  }

  interface ReadMetadataModel {
    String service_name();

    Long session_id();

    Long seq();

    Long applied_server_version();

    String sync_token();

    Date last_sync_timestamp();

    Boolean version_sync_incomplete();
  }

  interface ReadMetadataCreator<T extends ReadMetadataModel> {
    T create(
        String service_name,
        Long session_id,
        Long seq,
        Long applied_server_version,
        String sync_token,
        Date last_sync_timestamp,
        Boolean version_sync_incomplete
    );
  }

  /**
   * Decodes the readMetadata columns exactly as Mapper does but builds its result through a
   * separate ReadMetadataCreator. It keeps the Factory only for the timestamp adapter.
   */
  final class ReadMetadataMapper<T extends ReadMetadataModel, T1 extends MetaDataModel>
      implements RowMapper<T> {
    private final ReadMetadataCreator<T> creator;

    private final Factory<T1> metaDataModelFactory;

    public ReadMetadataMapper(ReadMetadataCreator<T> creator,
        Factory<T1> metaDataModelFactory) {
      this.creator = creator;
      this.metaDataModelFactory = metaDataModelFactory;
    }

    @Override
    public T map(Cursor cursor) {
      return creator.create(
          cursor.isNull(0) ? null : cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getLong(1),
          cursor.isNull(2) ? null : cursor.getLong(2),
          cursor.isNull(3) ? null : cursor.getLong(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5)
              ? null
              : metaDataModelFactory.last_sync_timestampAdapter.decode(cursor.getString(5)),
          cursor.isNull(6) ? null : cursor.getInt(6) == 1
      );
    }
  }

  /**
   * These names must stay equal to the literal table and column names written into the SQL strings
   * above, which do not use the constants.
   */
  @Deprecated String TABLE_NAME = "serum_metadata";

  @Deprecated String SERVICE_NAME = "service_name";

  @Deprecated String SESSION_ID = "session_id";

  @Deprecated String SEQ = "seq";

  @Deprecated String APPLIED_SERVER_VERSION = "applied_server_version";

  @Deprecated String SYNC_TOKEN = "sync_token";

  @Deprecated String LAST_SYNC_TIMESTAMP = "last_sync_timestamp";

  @Deprecated String VERSION_SYNC_INCOMPLETE = "version_sync_incomplete";
}
