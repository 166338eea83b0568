/*
 * Defines the SQLite schema and row mapping for an employees table: column-name constants, a
 * CREATE TABLE statement, row accessor interfaces, and types that read rows from a Cursor or write
 * them with an upsert. A caller passes a Creator to Factory, and Mapper hands each Cursor row's
 * sixteen columns, in CREATE_TABLE order, to that Creator. Factory.get_all_employees builds a
 * query that joins in employee permissions; Get_all_employeesMapper reads its rows, which carry a
 * seventeenth column of concatenated permissions. InsertEmployee compiles an INSERT OR REPLACE and
 * binds the same sixteen values by position. Flags are stored as integers 1 and 0, and null stays
 * SQL NULL in both directions.
 */
package com.squareup.permissions;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;
import shadow.com.squareup.sqldelight.prerelease.internal.TableSet;

@SuppressWarnings("unused") // Models are interfaces, we expect unused methods.
public interface EmployeeModel {
  /**
   * These names match the columns in CREATE_TABLE; despite the deprecation, TABLE_NAME is still
   * passed to SqlDelightStatement by InsertEmployee.
   */
  @Deprecated
  String TABLE_NAME = "employees_table";

  @Deprecated
  String TOKEN = "token";
  @Deprecated
  String FIRST_NAME = "first_name";
  @Deprecated
  String LAST_NAME = "last_name";
  @Deprecated
  String EMPLOYEE_NUMBER = "employee_number";
  @Deprecated
  String HASHED_PASSCODE = "hashed_passcode";
  @Deprecated
  String SALT = "salt";
  @Deprecated
  String ITERATIONS = "iterations";
  @Deprecated
  String TIMECARD_ID = "timecard_id";
  @Deprecated
  String CLOCKIN_TIME = "clockin_time";
  @Deprecated
  String ACTIVE = "active";
  @Deprecated
  String CAN_ACCESS_REGISTER_WITH_PASSCODE = "can_access_register_with_passcode";
  @Deprecated
  String CAN_TRACK_TIME = "can_track_time";
  @Deprecated
  String IS_ACCOUNT_OWNER = "is_account_owner";
  @Deprecated
  String IS_OWNER = "is_owner";
  @Deprecated
  String ROLE_TOKEN = "role_token";
  @Deprecated
  String ACTIVE_BADGE_PAIRING_UUID = "active_badge_pairing_uuid";

  /**
   * token is the primary key, so an InsertEmployee run with a token that already exists replaces
   * that whole row. The five boolean flags are stored as INTEGER columns.
   */
  String CREATE_TABLE = "CREATE TABLE employees_table (\n"
      + "  token TEXT PRIMARY KEY,\n"
      + "  first_name TEXT,\n"
      + "  last_name TEXT,\n"
      + "  employee_number TEXT,\n"
      + "  hashed_passcode TEXT,\n"
      + "  salt TEXT,\n"
      + "  iterations INTEGER,\n"
      + "  timecard_id TEXT,\n"
      + "  clockin_time TEXT,\n"
      + "  active INTEGER,\n"
      + "  can_access_register_with_passcode INTEGER,\n"
      + "  can_track_time INTEGER,\n"
      + "  is_account_owner INTEGER,\n"
      + "  is_owner INTEGER,\n"
      + "  role_token TEXT,\n"
      + "  active_badge_pairing_uuid TEXT\n"
      + ")";

  /**
   * Accessors return boxed types so that each column can report null, and they follow the table's
   * column order.
   */
  String token();

  String first_name();

  String last_name();

  String employee_number();

  String hashed_passcode();

  String salt();

  Integer iterations();

  String timecard_id();

  String clockin_time();

  Boolean active();

  Boolean can_access_register_with_passcode();

  Boolean can_track_time();

  Boolean is_account_owner();

  Boolean is_owner();

  String role_token();

  String active_badge_pairing_uuid();

  /**
   * Both Mapper and InsertEmployee.bind pass the sixteen values in this exact parameter order,
   * which is the table's column order.
   */
  interface Creator<T extends EmployeeModel> {
    T create(
        String token,
        String first_name,
        String last_name,
        String employee_number,
        String hashed_passcode,
        String salt,
        Integer iterations,
        String timecard_id,
        String clockin_time,
        Boolean active,
        Boolean can_access_register_with_passcode,
        Boolean can_track_time,
        Boolean is_account_owner,
        Boolean is_owner,
        String role_token,
        String active_badge_pairing_uuid
    );
  }

  /**
   * Reads columns by index 0 to 15, so any query it maps must select the sixteen table columns in
   * CREATE_TABLE order.
   */
  final class Mapper<T extends EmployeeModel> implements RowMapper<T> {
    private final Factory<T> employeeModelFactory;

    public Mapper(Factory<T> employeeModelFactory) {
      this.employeeModelFactory = employeeModelFactory;
    }

    @Override public T map(Cursor cursor) {
      // Every column is checked with isNull first, so SQL NULL arrives as Java null rather than as
      // an empty or zero value. Columns 9 to 13 become true only when the stored integer is
      // exactly 1; a stored 0 or 2 both give false.
      return employeeModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : cursor.getString(5),
          cursor.isNull(6) ? null : cursor.getInt(6),
          cursor.isNull(7) ? null : cursor.getString(7),
          cursor.isNull(8) ? null : cursor.getString(8),
          cursor.isNull(9) ? null : cursor.getInt(9) == 1,
          cursor.isNull(10) ? null : cursor.getInt(10) == 1,
          cursor.isNull(11) ? null : cursor.getInt(11) == 1,
          cursor.isNull(12) ? null : cursor.getInt(12) == 1,
          cursor.isNull(13) ? null : cursor.getInt(13) == 1,
          cursor.isNull(14) ? null : cursor.getString(14),
          cursor.isNull(15) ? null : cursor.getString(15)
      );
    }
  }

  /**
   * Holds the Creator that Mapper reads from its creator field, and builds the queries for this
   * table.
   */
  final class Factory<T extends EmployeeModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Get all employees.
     */
    public SqlDelightQuery get_all_employees() {
      // The LEFT JOIN keeps employees that have no permission rows; for them
      // group_concat(permission) is NULL. GROUP BY token collapses the joined rows to one per
      // employee, so an employee with permissions A and B yields one row whose last column holds
      // both values joined by SQLite's default comma separator, for example "A,B".
      String sql = ""
          + "SELECT token, first_name, last_name, employee_number, hashed_passcode, salt,\n"
          + "       iterations, timecard_id, clockin_time, active, can_access_register_with_passcode,\n"
          + "       can_track_time, is_account_owner, is_owner, role_token, active_badge_pairing_uuid,\n"
          + "       group_concat(permission)\n"
          + "FROM employees_table\n"
          + "LEFT JOIN employee_permissions_table ON (token = employee_token)\n"
          + "GROUP BY token";

      // The TableSet lists both tables the query reads.
      return new SqlDelightQuery(sql, new TableSet("employees_table", "employee_permissions_table"));
    }

    /**
     * Returns a new mapper on each call and does not use this Factory's own creator.
     */
    public <R extends Get_all_employeesModel> Get_all_employeesMapper<R> get_all_employeesMapper(
        Get_all_employeesCreator<R> creator) {
      return new Get_all_employeesMapper<>(creator);
    }
  }

  /**
   * Takes the sixteen table columns plus the group_concat result as a single, possibly null,
   * string.
   */
  interface Get_all_employeesCreator<T extends Get_all_employeesModel> {
    T create(
        String token,
        String first_name,
        String last_name,
        String employee_number,
        String hashed_passcode,
        String salt,
        Integer iterations,
        String timecard_id,
        String clockin_time,
        Boolean active,
        Boolean can_access_register_with_passcode,
        Boolean can_track_time,
        Boolean is_account_owner,
        Boolean is_owner,
        String role_token,
        String active_badge_pairing_uuid,
        String group_concat_permission
    );
  }

  final class Get_all_employeesMapper<T extends Get_all_employeesModel>
      implements RowMapper<T> {
    private final Get_all_employeesCreator<T> creator;

    public Get_all_employeesMapper(Get_all_employeesCreator<T> creator) {
      this.creator = creator;
    }

    /**
     * Indices 0 to 16 follow the select list of get_all_employees, with index 16 holding the
     * concatenated permissions.
     */
    @Override public T map(Cursor cursor) {
      return creator.create(
          cursor.isNull(0) ? null : cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getString(2),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(5) ? null : cursor.getString(5),
          cursor.isNull(6) ? null : cursor.getInt(6),
          cursor.isNull(7) ? null : cursor.getString(7),
          cursor.isNull(8) ? null : cursor.getString(8),
          cursor.isNull(9) ? null : cursor.getInt(9) == 1,
          cursor.isNull(10) ? null : cursor.getInt(10) == 1,
          cursor.isNull(11) ? null : cursor.getInt(11) == 1,
          cursor.isNull(12) ? null : cursor.getInt(12) == 1,
          cursor.isNull(13) ? null : cursor.getInt(13) == 1,
          cursor.isNull(14) ? null : cursor.getString(14),
          cursor.isNull(15) ? null : cursor.getString(15),
          cursor.isNull(16) ? null : cursor.getString(16)
      );
    }
  }

  /**
   * Row shape for get_all_employees results; it does not extend EmployeeModel, so these rows and
   * plain table rows are separate types.
   */
  interface Get_all_employeesModel {
    String token();

    String first_name();

    String last_name();

    String employee_number();

    String hashed_passcode();

    String salt();

    Integer iterations();

    String timecard_id();

    String clockin_time();

    Boolean active();

    Boolean can_access_register_with_passcode();

    Boolean can_track_time();

    Boolean is_account_owner();

    Boolean is_owner();

    String role_token();

    String active_badge_pairing_uuid();

    String group_concat_permission();
  }

  /**
   * The statement is compiled once, in the constructor; bind must set the parameters before each
   * execution through SqlDelightStatement.
   */
  final class InsertEmployee extends SqlDelightStatement {
    public InsertEmployee(SupportSQLiteDatabase database) {
      // The sixteen placeholders are numbered from 1 in column-list order, and bind uses that same
      // numbering.
      super(TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO employees_table (token, first_name, last_name, employee_number, hashed_passcode, salt, iterations, timecard_id, clockin_time, active, can_access_register_with_passcode, can_track_time,\n"
          + "is_account_owner, is_owner, role_token, active_badge_pairing_uuid)\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"));
    }

    /**
     * Every call sets all sixteen parameters, either to a value or to NULL, so no value left over
     * from an earlier bind survives into the next insert.
     */
    public void bind(String token, String first_name, String last_name, String employee_number,
        String hashed_passcode, String salt, Integer iterations, String timecard_id,
        String clockin_time, Boolean active, Boolean can_access_register_with_passcode,
        Boolean can_track_time, Boolean is_account_owner, Boolean is_owner, String role_token,
        String active_badge_pairing_uuid) {
      if (token == null) {
        bindNull(1);
      } else {
        bindString(1, token);
      }
      if (first_name == null) {
        bindNull(2);
      } else {
        bindString(2, first_name);
      }
      if (last_name == null) {
        bindNull(3);
      } else {
        bindString(3, last_name);
      }
      if (employee_number == null) {
        bindNull(4);
      } else {
        bindString(4, employee_number);
      }
      if (hashed_passcode == null) {
        bindNull(5);
      } else {
        bindString(5, hashed_passcode);
      }
      if (salt == null) {
        bindNull(6);
      } else {
        bindString(6, salt);
      }
      // The boxed Integer is unboxed and widened to long for bindLong.
      if (iterations == null) {
        bindNull(7);
      } else {
        bindLong(7, iterations);
      }
      if (timecard_id == null) {
        bindNull(8);
      } else {
        bindString(8, timecard_id);
      }
      if (clockin_time == null) {
        bindNull(9);
      } else {
        bindString(9, clockin_time);
      }
      // A Boolean is written as 1L or 0L, which the mappers read back as true for 1 and false for
      // 0.
      if (active == null) {
        bindNull(10);
      } else {
        bindLong(10, active ? 1L : 0L);
      }
      if (can_access_register_with_passcode == null) {
        bindNull(11);
      } else {
        bindLong(11, can_access_register_with_passcode ? 1L : 0L);
      }
      if (can_track_time == null) {
        bindNull(12);
      } else {
        bindLong(12, can_track_time ? 1L : 0L);
      }
      if (is_account_owner == null) {
        bindNull(13);
      } else {
        bindLong(13, is_account_owner ? 1L : 0L);
      }
      if (is_owner == null) {
        bindNull(14);
      } else {
        bindLong(14, is_owner ? 1L : 0L);
      }
      if (role_token == null) {
        bindNull(15);
      } else {
        bindString(15, role_token);
      }
      // Parameter 16 is the last placeholder, which matches the sixteenth column in the insert
      // list.
      if (active_badge_pairing_uuid == null) {
        bindNull(16);
      } else {
        bindString(16, active_badge_pairing_uuid);
      }
    }
  }
}
