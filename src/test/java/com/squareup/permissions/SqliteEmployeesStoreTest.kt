/*
 * Writes employees through Employees into a SQLite store in a temporary folder, then reads them
 * back by permission, by token and as the account owner. The fake passcode settings answer
 * getAccountOwnerEmployee from cachedOwner, which the test sets before calling updateStore. The
 * store gets trampoline schedulers, so its work runs on the calling thread and the blocking calls
 * return its results directly.
 */
package com.squareup.permissions

import android.app.Application
import com.squareup.server.account.status.EmployeesEntity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.sqlbrite3.SqlBrite

@RunWith(RobolectricTestRunner::class)
class SqliteEmployeesStoreTest {
  @get:Rule val folder = TemporaryFolder()

  /**
   * Read by getAccountOwnerEmployee in the fake settings; it stays null until the test sets it.
   */
  private var cachedOwner: Employee? = null

  private val passcodesSettings = object : PasscodesSettings {
    override fun state() = throw UnsupportedOperationException()
    override fun getLatestState() = throw UnsupportedOperationException()
    override fun isTeamPasscodeEnabled(state: PasscodesSettings.State) = false
    override fun getAccountOwnerEmployee() = cachedOwner
  }

  /**
   * Salt and iterations, at 1000 rounds, are set only when a hash is given; without one, all three
   * are null.
   */
  private fun employee(
    token: String,
    active: Boolean = true,
    accountOwner: Boolean = false,
    hash: String? = null,
    permissions: List<String> = emptyList()
  ) = Employee.fromEmployeesEntity(
      EmployeesEntity.Builder()
          .token(token)
          .first_name("First $token")
          .active(active)
          .is_account_owner(accountOwner)
          .permissions(permissions)
          .passcode_only_credential(
              EmployeesEntity.PasscodeOnlyCredential.Builder()
                  .hashed_passcode(hash)
                  .salt(hash?.let { "salt" })
                  .iterations(hash?.let { 1000 })
                  .build()
          )
          .build()
  )

  @Test fun storedEmployeesComeBackWithTheirPermissionsAndTheOwnersPasscode() {
    val store = SqliteEmployeesStore(
        RuntimeEnvironment.getApplication() as Application, folder.root, SqlBrite.Builder().build(),
        Schedulers.trampoline(), Schedulers.trampoline(), passcodesSettings
    )
    val employees = Employees(store)
    // The owner set here carries "owner-hash", while the owner passed to updateStore below has no
    // hash.
    cachedOwner = employee("owner", accountOwner = true, hash = "owner-hash")

    employees.updateStore(
        setOf(
            employee("refunder", permissions = listOf(Permission.ISSUE_REFUNDS.permissionString, "x")),
            employee("gone", active = false, permissions = listOf(Permission.ISSUE_REFUNDS.permissionString)),
            employee("owner", accountOwner = true)
        )
    ).blockingAwait()

    // refunder is the only active holder of ISSUE_REFUNDS; gone holds it too but is inactive. The
    // unknown string "x" still comes back among refunder's permissions.
    val refunders = employees.activeEmployeesWithAnyPermission(setOf(Permission.ISSUE_REFUNDS))
        .blockingFirst()
    assertEquals(listOf("refunder"), refunders.map { it.token })
    assertEquals(
        setOf(Permission.ISSUE_REFUNDS.permissionString, "x"),
        refunders.single().permissions
    )
    // The server sent the owner without a passcode; the one known before is kept.
    assertEquals("owner-hash", employees.getAccountOwnerEmployee().blockingGet()!!.hashedPasscode)
    // An inactive employee is still stored and can be found by token.
    assertEquals("First gone", employees.maybeOneEmployeeByToken("gone").blockingGet()!!.firstName)
    store.close()
  }
}
