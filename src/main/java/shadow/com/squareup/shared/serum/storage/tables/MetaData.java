/*
 * Defines the row type for the serum_metadata table, which keeps sync state for each service keyed
 * by service_name. It also holds the adapter that stores last_sync_timestamp as ISO-8601 text.
 * FACTORY pairs the value constructor with that adapter, and MIGRATION creates the table.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Date;

import shadow.com.squareup.shared.serum.shaded.sqldelight.ColumnAdapter;
import shadow.com.squareup.shared.serum.storage.ddl.DDLMigration;
import shadow.com.squareup.shared.utils.PreconditionUtils;
import shadow.com.squareup.shared.utils.TimeUtils;

public abstract class MetaData implements MetaDataModel {
  public static final ColumnAdapter<Date, String> LAST_SYNC_TIMESTAMP_ADAPTER = new ColumnAdapter<Date, String>() {
    @Override
    public Date decode(String dbField) {
      // decode must read back whatever encode writes, so the text produced by asIso8601 is what
      // gets parsed here, and the result then passes through a non-null check.
      Date date = TimeUtils.tryParseIso8601Date(dbField);
      PreconditionUtils.nonNull(date);
      return date;
    }

    @Override
    public String encode(Date js) {
      return TimeUtils.asIso8601(js);
    }
  };

  public static final MetaDataModel.Factory<MetaData> FACTORY = new MetaDataModel.Factory<>(
      AutoValue_MetaData::new, LAST_SYNC_TIMESTAMP_ADAPTER
  );

  /**
   * Every column except service_name is declared without NOT NULL, so a row can exist before its
   * session, sequence or timestamp values have been written.
   */
  public static final DDLMigration MIGRATION = database -> {
    database.execSQL("CREATE TABLE serum_metadata (\n"
        + "  service_name TEXT PRIMARY KEY,\n"
        + "  session_id INTEGER,\n"
        + "  seq INTEGER,\n"
        + "  applied_server_version INTEGER,\n"
        + "  sync_token TEXT,\n"
        + "  last_sync_timestamp TEXT,\n"
        + "  version_sync_incomplete INTEGER\n"
        + ")");
  };

  public abstract static class ServiceMetaData implements ReadMetadataModel {
    public static final ReadMetadataCreator<ServiceMetaData> CREATOR =
        AutoValue_MetaData_ServiceMetaData::new;
  }

}
