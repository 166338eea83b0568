package com.squareup.permissions;

import androidx.sqlite.db.SupportSQLiteDatabase;

import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;

/**
 * The table of employee permissions: one row for each permission an employee holds, joined to
 * {@link EmployeeModel}'s table by the employee's token.
 */
public interface EmployeePermissionsModel {
  String TABLE_NAME = "employee_permissions_table";

  final class InsertPermission extends SqlDelightStatement {
    public InsertPermission(SupportSQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(""
          + "INSERT INTO employee_permissions_table (employee_token, permission)\n"
          + "VALUES (?, ?)"));
    }

    public void bind(String employee_token, String permission) {
      if (employee_token == null) {
        bindNull(1);
      } else {
        bindString(1, employee_token);
      }
      if (permission == null) {
        bindNull(2);
      } else {
        bindString(2, permission);
      }
    }
  }
}
