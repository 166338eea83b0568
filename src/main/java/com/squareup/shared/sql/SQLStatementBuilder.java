/*
 * Wraps one compiled statement together with a placeholder index that starts at 1. Each bind call
 * uses the current index and then advances it, so bind calls must follow the order of the "?"
 * placeholders. Both execute methods close the statement in a finally block, which makes each
 * builder usable for one run only.
 */
package com.squareup.shared.sql;

/**
 * Binds the values of a statement in the order of its "?" placeholders, then runs it. A null
 * value binds SQL NULL.
 */
public final class SQLStatementBuilder {
  private final SQLStatement statement;
  /**
   * This is 1-based, as SQLStatement expects, and goes up by one with every bind call, whether it
   * binds a value or a null.
   */
  private int index = 1;

  private SQLStatementBuilder(SQLStatement statement) {
    this.statement = statement;
  }

  public static SQLStatementBuilder forStatement(SQLDatabase database, String sql) {
    return new SQLStatementBuilder(database.compileStatement(sql));
  }

  public SQLStatementBuilder bindString(String value) {
    if (value == null) {
      statement.bindNull(index++);
    } else {
      statement.bindString(index++, value);
    }
    return this;
  }

  public SQLStatementBuilder bindLong(Long value) {
    if (value == null) {
      statement.bindNull(index++);
    } else {
      statement.bindLong(index++, value);
    }
    return this;
  }

  public SQLStatementBuilder bindInt(Integer value) {
    // The Integer is widened to a Long so that it uses bindLong's null handling.
    return bindLong(value == null ? null : value.longValue());
  }

  public SQLStatementBuilder bindBlob(byte[] value) {
    if (value == null) {
      statement.bindNull(index++);
    } else {
      statement.bindBlob(index++, value);
    }
    return this;
  }

  public void execute() {
    try {
      // The finally block closes the statement even when running it throws.
      statement.execute();
    } finally {
      statement.close();
    }
  }

  public int executeUpdateDelete() {
    try {
      return statement.executeUpdateDelete();
    } finally {
      statement.close();
    }
  }
}
