/*
 * Keeps employees and their permissions in a SQLite database under the user directory and exposes
 * the full employee set as a shared stream. Writes run on the file scheduler inside transactions.
 * Because writes go through the SqlBrite wrapper, the all-employees query re-runs after they
 * commit and emits on the main scheduler. update with a set replaces both tables, while update
 * with one employee replaces that employee's permission rows and inserts its row. The database and
 * the two generated insert statements are created once in init and reused by every write until
 * close.
 */
package com.squareup.permissions

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.EmployeesEntity.PasscodeOnlyCredential
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.user.UserDirectory
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.io.File
import javax.inject.Inject
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

/**
 * Sqlite implementation of the store for employees.
 */
@SingleIn(LoggedInScope::class)
class SqliteEmployeesStore @Inject constructor(
  context: Application,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @Main mainScheduler: Scheduler,
  @FileThread private val fileScheduler: Scheduler,
  private val passcodesSettings: PasscodesSettings
) : EmployeesStore {

  /**
   * Writes must go through this wrapper rather than the raw helper, or the all-employees query is
   * not told to re-run.
   */
  private val db: BriteDatabase

  /**
   * @see EmployeesStore.allEmployees
   */
  private val allEmployees: Flowable<Set<Employee>>

  /**
   * Generated query object to insert an employee in the employees table.
   */
  private val insertEmployee: EmployeeModel.InsertEmployee

  /**
   * Generated query object to insert a permission in the employee permissions table.
   */
  private val insertPermission: EmployeePermissionsModel.InsertPermission

  /**
   * db must exist before the query stream and the insert statements are built, since both are
   * taken from it.
   */
  init {
    val path = File(userDir, DATABASE_NAME).path

    val configuration = Configuration.builder(context)
        .name(path)
        .callback(
            DatabaseCallback()
        )
        .build()
    val openHelper = FrameworkSQLiteOpenHelperFactory().create(configuration)
    // Query notifications are delivered on fileScheduler before the stream hops to the main
    // scheduler.
    db = sqlBrite.wrapDatabaseHelper(
        openHelper, fileScheduler
    )

    // replay(1).autoConnect starts the query on the first subscriber and never disconnects, so all
    // later callers share that one query. LATEST backpressure keeps only the newest set if a
    // consumer falls behind.
    val query = Employee.FACTORY._all_employees
    // Always passes the same and latest set of employees to new observers
    allEmployees = db.createQuery(query.tables, query)
        .map { query -> query.toEmployees() }
        .observeOn(mainScheduler)
        .replay(1).autoConnect()
        .toFlowable(BackpressureStrategy.LATEST)

    // Reading writableDatabase opens the file, running DatabaseCallback.onCreate on first use or
    // onUpgrade after a version change, on the thread that builds this store.
    insertEmployee = EmployeeModel.InsertEmployee(db.writableDatabase)
    insertPermission = EmployeePermissionsModel.InsertPermission(db.writableDatabase)
  }

  /**
   * @see EmployeesStore.allEmployees
   */
  override fun allEmployees(): Observable<Set<Employee>> {
    // Every call returns a view of the same replayed upstream, so no new query is opened.
    return allEmployees.toObservable()
  }

  /**
   * @see EmployeesStore.update
   */
  override fun update(employees: Set<Employee>): Completable {
    // Nothing runs until the Completable is subscribed.
    return Completable.fromAction {
      // The deletes and all inserts share one transaction, so observers see either the old set or
      // the complete new set. If any step throws, markSuccessful is skipped and end rolls
      // everything back.
      val transaction = db.newTransaction()
      try {
        // A null where clause deletes every row, so an empty set leaves both tables empty.
        db.delete(EmployeeModel.TABLE_NAME, null)
        db.delete(EmployeePermissionsModel.TABLE_NAME, null)

        for (employee in employees) {
          // Only this bulk path applies the owner passcode reuse; the single-employee update
          // stores the employee as given.
          insertEmployeeInDatabase(updatePasscodeIfOwner(employee), db)
        }
        transaction.markSuccessful()
      } finally {
        transaction.end()
      }
    }.subscribeOn(fileScheduler)
  }

  /**
   * Stores an Employee.
   *
   * @see EmployeesStore.update
   */
  override fun update(employee: Employee): Completable {
    // Permission rows already stored for this token are deleted first, so only the given ones remain.
    return Completable.fromAction {
      val transaction = db.newTransaction()
      try {
        // requireNotNull throws before any insert when the token is missing, and the transaction
        // then rolls back.
        db.delete(
            EmployeePermissionsModel.TABLE_NAME, "employee_token = ?",
            requireNotNull(employee.token())
        )
        insertEmployeeInDatabase(employee, db)
        transaction.markSuccessful()
      } finally {
        transaction.end()
      }
    }.subscribeOn(fileScheduler)
  }

  override fun close() {
    db.close()
  }

  // When the account owner comes without a passcode, reuse the passcode credential of the
  // cached account owner employee.
  private fun updatePasscodeIfOwner(employee: Employee): Employee {
    val owner = passcodesSettings.getAccountOwnerEmployee()
    // All four checks must hold. For example, if the server sends the account owner with no hash
    // and the cached owner has one, the cached salt, iterations and hash are copied in.
    if (employee.is_account_owner() && employee.hashed_passcode() == null &&
        owner != null && owner.hashed_passcode() != null
    ) {
      // The other fields of the incoming employee are kept, because only the credential is
      // replaced on the entity builder.
      return Employee.fromEmployeesEntity(
          employee.toEmployeesEntity().newBuilder()
              .passcode_only_credential(
                  PasscodeOnlyCredential.Builder()
                      .salt(owner.salt)
                      .iterations(owner.iterations())
                      .hashed_passcode(owner.hashedPasscode)
                      .build()
              )
              .build()
      )
    }
    return employee
  }

  private fun insertEmployeeInDatabase(employee: Employee, db: BriteDatabase) {
    // A missing token throws here, and in the bulk update that rolls back the whole batch.
    val token = requireNotNull(employee.token())
    // The one statement object is rebound for each row, so it holds only the values of the latest
    // insert.
    insertEmployee.bind(
        token,
        employee.first_name(),
        employee.last_name(),
        employee.employee_number(),
        employee.hashed_passcode(),
        employee.salt(),
        employee.iterations(),
        employee.timecard_id(),
        employee.clockin_time(),
        employee.active(),
        employee.can_access_register_with_passcode(),
        employee.can_track_time(),
        employee.is_account_owner(),
        employee.is_owner(),
        employee.roleToken,
        employee.active_badge_pairing_uuid()
    )
    db.executeInsert(insertEmployee.table, insertEmployee)

    // Each permission becomes its own row keyed by the token, and duplicates are stored twice
    // because the table has no unique key.
    for (permission in employee.permissions) {
      insertPermission.bind(token, permission)
      db.executeInsert(insertPermission.table, insertPermission)
    }
  }

  /**
   * The database callbacks to initialize and update the databases.
   */
  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {
    /**
     * Permission rows point at the employees table by token, the primary key of the first table.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
      db.execSQL(
          """
        |CREATE TABLE ${EmployeeModel.TABLE_NAME} (
        |  token TEXT PRIMARY KEY,
        |  first_name TEXT,
        |  last_name TEXT,
        |  employee_number TEXT,
        |  hashed_passcode TEXT,
        |  salt TEXT,
        |  iterations INTEGER,
        |  timecard_id TEXT,
        |  clockin_time TEXT,
        |  active INTEGER,
        |  can_access_register_with_passcode INTEGER,
        |  can_track_time INTEGER,
        |  is_account_owner INTEGER,
        |  is_owner INTEGER,
        |  role_token TEXT,
        |  active_badge_pairing_uuid TEXT
        |)
        """.trimMargin()
      )

      db.execSQL(
          """
        |CREATE TABLE ${EmployeePermissionsModel.TABLE_NAME} (
        |  employee_token TEXT NOT NULL REFERENCES ${EmployeeModel.TABLE_NAME},
        |  permission TEXT
        |)
        """.trimMargin()
      )
    }

    /**
     * Stored employees are lost here and stay gone until an update writes them again.
     */
    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Drops and recreates the tables on any version change
      db.execSQL("DROP TABLE ${EmployeeModel.TABLE_NAME}")
      db.execSQL("DROP TABLE ${EmployeePermissionsModel.TABLE_NAME}")
      onCreate(db)
    }
  }

  /**
   * Raising DATABASE_VERSION makes existing files go through onUpgrade, which rebuilds both tables
   * empty.
   */
  private companion object {
    /**
     * File name for the database.
     */
    const val DATABASE_NAME = "employees.db"

    /**
     * Database version.
     */
    const val DATABASE_VERSION = 7
  }
}
