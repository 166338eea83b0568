package com.squareup.permissions

import android.os.Parcelable
import com.squareup.encryption.Pbkdf2Generator
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.EmployeesEntity
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Base64
import com.squareup.util.Res
import java.util.Locale
import kotlinx.android.parcel.Parcelize
import shadow.com.squareup.sqldelight.prerelease.RowMapper

/**
 * Information about an employee of the account.
 *
 * @property firstName: Employee first name.
 * @property lastName: Employee last name.
 * @property token: Employee token.
 * @property employeeNumber: Employee number.
 * @property active: Whether or not this employee is active on the account (in other words,
 * whether they're currently working, or have been deactivated/deleted).
 * @property canAccessRegisterWithPasscode: Whether this employee is allowed to sign in for
 * passcode employee management mode
 * @property canTrackTime Whether this employee is allowed to clock in and clock out
 * @property isAccountOwner Whether this employee is the account owner
 * @property isOwner Whether this employee is a business owner
 * @property permissions Set of permissions this employee is allowed to use
 * @property timecardId: ID of this employee's active timecard.
 * @property clockinTime: Time at which this employee clocked in.
 * @property roleToken The role token used for the role based permission check.
 */
@Parcelize
class Employee(
  @JvmField val firstName: String?,
  @JvmField val lastName: String?,
  @JvmField val token: String?,
  @JvmField val employeeNumber: String?,
  @JvmField val active: Boolean,
  @JvmField val canAccessRegisterWithPasscode: Boolean,
  @JvmField val canTrackTime: Boolean,
  @JvmField val isAccountOwner: Boolean,
  @JvmField val isOwner: Boolean,
  @JvmField val permissions: Set<String>,
  @JvmField val hashedPasscode: String?,
  @JvmField val salt: String?,
  @JvmField val hashIterationCount: Int?,

  // Employee's active timecard id
  @JvmField val timecardId: String?,
  // Employee's active timecard clockin time
  @JvmField val clockinTime: String?,
  @JvmField val roleToken: String?,
  @JvmField val activeBadgePairingId: String?
) : EmployeeModel, EmployeeModel.Get_all_employeesModel, Parcelable {

  /**
   * @param[permissions] Provide a set of <code>Permission</code>s that allows
   * the Employee to access the feature you want to access. The caller will need only
   * <b><i>ONE</i></b> of the specified permissions to access the feature.
   *
   * @return boolean whether employee has ANY of the required permissions
   */
  @Deprecated(
      "This method only works for unified permissions. The recommended way is" +
          " to use {EmployeeManagementModeDecider} and check against permissionString" +
          " when the mode is {PASSCODE_EMPLOYEE_MANAGEMENT} and mobilePermissionString" +
          " when the mode is {EMPLOYEE_LOGIN}"
  )
  fun hasAnyPermission(permissions: Set<Permission>): Boolean {
    // An empty set throws IllegalArgumentException instead of returning false.
    require(permissions.isNotEmpty())

    return permissions.any {
      return@any this.permissions.contains(it.permissionString)
    }
  }

  fun hasPasscode(passcode: String): Boolean {
    // Checks run left to right and stop at the first failure. A missing iteration count, hash or
    // salt, or a blank input, returns false without hashing. A blank passcode therefore never
    // matches.
    return (hashIterationCount != null &&
        !hashedPasscode.isNullOrBlank() &&
        !salt.isNullOrBlank() &&
        passcode.isNotBlank() &&
        checkPasscode(
            input = passcode,
            expected = hashedPasscode,
            salt = salt,
            iterationCount = hashIterationCount
        ))
  }

  /**
   * Computed once at construction from the names.
   */
  @JvmField
  val initials = getInitials(firstName, lastName)

  fun toEmployeeProto(): com.squareup.protos.client.Employee =
    com.squareup.protos.client.Employee.Builder()
        .employee_token(token)
        .first_name(firstName)
        .last_name(lastName)
        .build()

  /**
   * Two employee objects are considered equal when they have a matching employee token.
   */
  override fun equals(other: Any?): Boolean {
    // Only the token is compared, so records with different names or permissions but the same
    // token are equal. Two employees with null tokens are also equal.
    return other is Employee && token == other.token
  }

  override fun hashCode(): Int {
    // Kept consistent with equals: a null token hashes to 0, matching the null-token equality.
    return token?.hashCode() ?: 0
  }

  /**
   * The timecard and credential objects are always built, even when all their fields are null. A
   * null roleToken becomes an empty list.
   */
  fun toEmployeesEntity(): EmployeesEntity {
    val timecard = EmployeesEntity.CurrentTimecard.Builder()
        .id(timecardId)
        .clockin_time(clockinTime)
        .build()
    val credential = EmployeesEntity.PasscodeOnlyCredential.Builder()
        .hashed_passcode(hashedPasscode)
        .salt(salt)
        .iterations(hashIterationCount)
        .build()
    return EmployeesEntity.Builder()
        .first_name(firstName)
        .last_name(lastName)
        .token(token)
        .current_timecard(timecard)
        .employee_number(employeeNumber)
        .active(active)
        .can_access_register_with_passcode(canAccessRegisterWithPasscode)
        .can_track_time(canTrackTime)
        .is_account_owner(isAccountOwner)
        .is_owner(isOwner)
        .permissions(permissions.toList())
        .passcode_only_credential(credential)
        .employee_role_tokens(listOfNotNull(roleToken))
        .active_badge_pairing_uuid(activeBadgePairingId)
        .build()
  }

  override fun token(): String? = token

  override fun first_name(): String? = firstName

  override fun last_name(): String? = lastName

  override fun employee_number(): String? = employeeNumber

  override fun hashed_passcode(): String? = hashedPasscode

  override fun salt(): String? = salt

  override fun iterations(): Int? = hashIterationCount

  override fun timecard_id(): String? = timecardId

  override fun clockin_time(): String? = clockinTime

  override fun active(): Boolean = active

  override fun can_access_register_with_passcode(): Boolean = canAccessRegisterWithPasscode

  override fun can_track_time(): Boolean = canTrackTime

  override fun is_account_owner(): Boolean = isAccountOwner

  override fun is_owner(): Boolean = isOwner

  /**
   * The joined permission string is parsed into permissions by MAPPER and is not kept on the
   * object.
   */
  override fun group_concat_permission(): String {
    throw UnsupportedOperationException("Use the permissions field instead.")
  }

  override fun role_token(): String? = roleToken

  override fun active_badge_pairing_uuid(): String? = activeBadgePairingId

  companion object {
    // Placeholder creator; employees are built through [MAPPER].
    val FACTORY = EmployeeModel.Factory(
        EmployeeModel.Creator { token, firstName, lastName, employeeNumber, hashedPasscode, salt, hashIterationCount, timecardId, clockinTime, active, canAccessRegisterWithPasscode, canTrackTime, isAccountOwner, isOwner, roleToken, activeBadgePairingId ->
          throw NotImplementedError()
        }
    )

    /**
     * The permission column is one comma-joined string. For example, "a,b," becomes {a, b},
     * because only trailing empty entries are dropped. "a,,b" keeps an empty entry, and a null
     * column gives an empty set. The `!!` flags throw if the row has a null in those columns.
     */
    val MAPPER: RowMapper<Employee> =
        FACTORY.get_all_employeesMapper { token, firstName, lastName, employeeNumber, hashedPasscode, salt, hashIterationCount, timecardId, clockinTime, active, canAccessRegisterWithPasscode, canTrackTime, isAccountOwner, isOwner, roleToken, activeBadgePairingId, permission_list ->
          val permissions = permission_list?.split(",")?.dropLastWhile { it.isEmpty() }?.toSet() ?: emptySet()
          Employee(
              firstName = firstName,
              lastName = lastName,
              token = token,
              employeeNumber = employeeNumber,
              active = active!!,
              canAccessRegisterWithPasscode = canAccessRegisterWithPasscode!!,
              canTrackTime = canTrackTime!!,
              isAccountOwner = isAccountOwner!!,
              isOwner = isOwner!!,
              permissions = permissions,
              hashedPasscode = hashedPasscode,
              salt = salt,
              hashIterationCount = hashIterationCount,
              timecardId = timecardId,
              clockinTime = clockinTime,
              roleToken = roleToken,
              activeBadgePairingId = activeBadgePairingId
          )
        }

    /**
     * The short display name for the employee. If the employee has both a first and last name, then
     * this will be "[first_name] [last_initial]." If the employee only has a first or last name,
     * then this will just be their first or last name. Finally, if all of this resolves to
     * an empty or blank string, the name will be the result of [unknownNameRes] or
     * [unassignedNameRes].
     */
    @JvmStatic fun getShortDisplayName(
      res: Res,
      firstName: String?,
      lastName: String?,
      employeeToken: String?
    ): String {
      // Fallback order is the short name if it is not blank, then the unknown name when a token
      // exists, then the unassigned name when it does not.
      return getShortName(res, firstName, lastName)
          .takeUnless { it.isNullOrBlank() }
          ?: employeeToken?.let { getUnknownName(res) } ?: getUnassignedName(res)
    }

    @JvmStatic fun getShortDisplayName(
      res: Res,
      employeeInfo: EmployeeInfo
    ): String {
      return getShortDisplayName(
          res,
          employeeInfo.firstName,
          employeeInfo.lastName,
          employeeInfo.employeeToken)
    }

    @JvmStatic fun getShortDisplayNameModel(
      firstName: String?,
      lastName: String?
    ): TextModel<CharSequence>? {
      // Same rules as getShortName, but the result is null instead of a fallback name when both
      // names are blank.
      return if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
        PhraseModel(R.string.employee_short_name)
            .with("first_name", firstName)
            .with("last_initial", getInitial(lastName))
      } else if (!firstName.isNullOrBlank()) {
        FixedText(firstName)
      } else if (!lastName.isNullOrBlank()) {
        FixedText(lastName)
      } else {
        null
      }
    }

    /**
     * The short name for the employee. If the employee has both a first and last name, then
     * this will be "[first_name] [last_initial]." If the employee only has a first or last name,
     * then this will just be their first or last name, otherwise null.
     */
    @JvmStatic fun getShortName(res: Res, firstName: String?, lastName: String?): String? {
      // Blank names count as absent. A non-blank first name is returned untrimmed.
      return if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
        res.phrase(R.string.employee_short_name)
            .put("first_name", firstName)
            .put("last_initial", getInitial(lastName))
            .format().toString()
      } else {
        if (firstName.isNullOrBlank()) {
          lastName.takeUnless { it.isNullOrBlank() }
        } else {
          firstName
        }
      }
    }

    /**
     * Checks whether the given [input] matches the given hashed passcode using the
     * PBKDF2 hashing algorithm.
     */
    @JvmStatic fun checkPasscode(
      input: String,
      expected: String,
      salt: String,
      iterationCount: Int
    ): Boolean {
      // The key length must match the length used when the stored hash was made. A different
      // length gives a different encoding that never equals it.
      val key = Pbkdf2Generator.derive(input, salt, iterationCount, 32)
      // A 32-byte key encodes to 44 Base64 characters. The trim drops any leading or trailing
      // characters at or below a space, such as a line break, so only the bare encoding is
      // compared. The stored hash must be held in the same trimmed form.
      return expected == Base64.encodeToString(key, Base64.DEFAULT).trim { it <= ' ' }
    }

    /**
     * Missing booleans default to false. Only the first role token is kept, so other tokens are
     * lost when converting back.
     */
    @JvmStatic fun fromEmployeesEntity(entity: EmployeesEntity): Employee = Employee(
        firstName = entity.first_name,
        lastName = entity.last_name,
        token = entity.token,
        employeeNumber = entity.employee_number,
        active = entity.active ?: false,
        canAccessRegisterWithPasscode = entity.can_access_register_with_passcode ?: false,
        canTrackTime = entity.can_track_time ?: false,
        isAccountOwner = entity.is_account_owner ?: false,
        isOwner = entity.is_owner ?: false,
        permissions = entity.permissions.toSet(),
        hashedPasscode = entity.passcode_only_credential?.hashed_passcode,
        salt = entity.passcode_only_credential?.salt,
        hashIterationCount = entity.passcode_only_credential?.iterations,
        timecardId = entity.current_timecard?.id,
        clockinTime = entity.current_timecard?.clockin_time,
        roleToken = entity.employee_role_tokens?.firstOrNull(),
        activeBadgePairingId = entity.active_badge_pairing_uuid
    )

    @JvmStatic fun getUnassignedName(res: Res): String =
      res.getString(unassignedNameRes)

    @JvmStatic val unassignedNameRes: Int
      get() = R.string.employee_short_name_unassigned

    @JvmStatic val unknownNameRes: Int
      get() = R.string.employee_short_name_unknown

    private fun getUnknownName(res: Res): String =
      res.getString(unknownNameRes)

    /**
     * Takes the first character of each name and uppercases with Locale.US, so the result does not
     * depend on the device locale. For example, "ada" and "lovelace" give "AL", a null last name
     * gives "A", and two nulls give "".
     */
    @JvmStatic fun getInitials(firstName: String?, lastName: String?): String =
      (getInitial(firstName) + getInitial(lastName)).uppercase(Locale.US)

    private fun getInitial(initial: String?) = initial?.firstOrNull()?.toString() ?: ""
  }
}
