/*
 * Builds an employee from a server entity whose passcode credential holds a Base64 hash, a salt
 * and an iteration count, and checks hasPasscode against it.
 */
package com.squareup.permissions

import com.squareup.server.account.status.EmployeesEntity
import java.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmployeePasscodeTest {
  /** PBKDF2-HMAC-SHA256 of "passwd" with salt "salt", 1 round, first 32 bytes (RFC 7914). */
  private val hashOfPasswd = Base64.getEncoder().encodeToString(
      "55ac046e56e3089fec1691c22544b605f94185216dde0465e68b9d57c20dacbc"
          .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
  )

  /**
   * Only the iteration count varies, so one hash serves both the matching case and the
   * missing-count case.
   */
  private fun employeeFromServer(iterations: Int?) = Employee.fromEmployeesEntity(
      EmployeesEntity.Builder()
          .token("employee-1")
          .active(true)
          .passcode_only_credential(
              EmployeesEntity.PasscodeOnlyCredential.Builder()
                  .hashed_passcode(hashOfPasswd)
                  .salt("salt")
                  .iterations(iterations)
                  .build()
          )
          .build()
  )

  @Test fun passcodeIsCheckedAgainstTheEmployeesPbkdf2Hash() {
    val employee = employeeFromServer(iterations = 1)

    assertTrue(employee.hasPasscode("passwd"))
    assertFalse(employee.hasPasscode("passwe"))
    assertFalse(employee.hasPasscode(" "))
    // Without an iteration count the hash cannot be checked, so nothing matches.
    assertFalse(employeeFromServer(iterations = null).hasPasscode("passwd"))
  }
}
