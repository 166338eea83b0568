/*
 * Gates CRM directory actions on employee permissions, where granular permissions are switched on
 * by two feature flags. PERMISSIONS_FLAGS maps each granular permission to its flag. The public
 * overloads turn a plain block or a Listener into an EmployeePermissionEnforcer When and hand it
 * to one of two private routines. The experimental routine lets an action through unchecked while
 * its flag is off. The access routine checks the experimental permission when its flag is on, and
 * otherwise checks a legacy permission.
 */
package com.squareup.crm.util

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.EmployeePermissionEnforcer.When
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_CREATE
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_DELETE
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_READ
import com.squareup.permissions.Permission.CUSTOMER_ATTACHMENT_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_BULK
import com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_CREATE
import com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_DELETE
import com.squareup.permissions.Permission.CUSTOMER_CARDONFILE_READ
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.permissions.Permission.CUSTOMER_CREATE
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_CREATE
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_DELETE
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_READ
import com.squareup.permissions.Permission.CUSTOMER_CUSTOMFIELD_DEFINITION_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_DELETE
import com.squareup.permissions.Permission.CUSTOMER_DIRECTORY_ACCESS
import com.squareup.permissions.Permission.CUSTOMER_FEEDBACK_ACCESS
import com.squareup.permissions.Permission.CUSTOMER_FILTER_READ
import com.squareup.permissions.Permission.CUSTOMER_FILTER_WRITE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_CREATE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_DELETE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_MEMBER_ADD_AND_REMOVE
import com.squareup.permissions.Permission.CUSTOMER_GROUP_READ
import com.squareup.permissions.Permission.CUSTOMER_GROUP_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_MERGE
import com.squareup.permissions.Permission.CUSTOMER_MESSAGE_CREATE
import com.squareup.permissions.Permission.CUSTOMER_NOTE_CREATE
import com.squareup.permissions.Permission.CUSTOMER_NOTE_DELETE
import com.squareup.permissions.Permission.CUSTOMER_NOTE_READ
import com.squareup.permissions.Permission.CUSTOMER_NOTE_UPDATE
import com.squareup.permissions.Permission.CUSTOMER_UPDATE
import com.squareup.settings.server.Features
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealDirectoryPermissionChecker @Inject constructor(
  private val features: Features,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer
) : DirectoryPermissionChecker {

  companion object {
    private val P0_PERMISSIONS = setOf(
        CUSTOMER_DIRECTORY_ACCESS,
        CUSTOMER_FEEDBACK_ACCESS,
        CUSTOMER_CONTACT_INFO_READ,
        CUSTOMER_CREATE,
        CUSTOMER_UPDATE,
        CUSTOMER_DELETE,
        CUSTOMER_MERGE,
        CUSTOMER_BULK,
        CUSTOMER_GROUP_READ,
        CUSTOMER_GROUP_CREATE,
        CUSTOMER_GROUP_UPDATE,
        CUSTOMER_GROUP_DELETE,
        CUSTOMER_GROUP_MEMBER_ADD_AND_REMOVE,
        CUSTOMER_CARDONFILE_READ,
        CUSTOMER_CARDONFILE_CREATE,
        CUSTOMER_CARDONFILE_DELETE
    )
    private val P1_PERMISSIONS = setOf(
        CUSTOMER_CUSTOMFIELD_DEFINITION_READ,
        CUSTOMER_CUSTOMFIELD_DEFINITION_CREATE,
        CUSTOMER_CUSTOMFIELD_DEFINITION_UPDATE,
        CUSTOMER_CUSTOMFIELD_DEFINITION_DELETE,
        CUSTOMER_ATTACHMENT_READ,
        CUSTOMER_ATTACHMENT_CREATE,
        CUSTOMER_ATTACHMENT_UPDATE,
        CUSTOMER_ATTACHMENT_DELETE,
        CUSTOMER_NOTE_READ,
        CUSTOMER_NOTE_CREATE,
        CUSTOMER_NOTE_UPDATE,
        CUSTOMER_NOTE_DELETE,
        CUSTOMER_MESSAGE_CREATE,
        CUSTOMER_FILTER_READ,
        CUSTOMER_FILTER_WRITE
    );
    /**
     * Pairs each permission with the flag that controls it, so the first set maps to V1 and the
     * second to V2. A permission in neither set has no entry, and lookups return null for it.
     * toMap keeps the last pair for a repeated key, so a permission listed in both sets would map
     * to V2.
     */
    private val PERMISSIONS_FLAGS = P0_PERMISSIONS.map {
      it to Features.Feature.CRM_GRANULAR_PERMISSIONS_V1
    }.plus(
        P1_PERMISSIONS.map {
          it to Features.Feature.CRM_GRANULAR_PERMISSIONS_V2
        }
    ).toMap()
  }

  override fun runWhenExperimentalPermissionGranted(
      permission: Permission?,
      block: () -> Unit
  ) {
    // The block is wrapped by asWhen, so the caller's code runs from success; only success is
    // overridden, so every other When callback keeps its inherited behavior.
    runWhenExperimentalPermissionGranted(permission, block.asWhen())
  }

  override fun runWhenExperimentalPermissionGranted(
      permission: Permission?,
      listener: DirectoryPermissionChecker.Listener
  ) {
    // listener::run is a bound reference to this listener, so Listener callers get the same
    // wrapping as block callers.
    runWhenExperimentalPermissionGranted(permission, listener::run.asWhen())
  }

  override fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    block: () -> Unit
  ) {
    runWhenAccessGranted(experimentalPermission, legacyPermission, block.asWhen())
  }

  override fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    listener: DirectoryPermissionChecker.Listener
  ) {
    runWhenAccessGranted(experimentalPermission, legacyPermission, listener::run.asWhen())
  }

  /**
   * Synchronous form of the experimental check, but it takes no null permission. For example,
   * CUSTOMER_NOTE_READ with V2 off returns true without asking the enforcer. With V2 on, or for a
   * permission without a flag, the enforcer decides.
   */
  override fun isExperimentalPermissionGranted(permission: Permission): Boolean {
    val flag = PERMISSIONS_FLAGS[permission]
    return when {
        flag != null && !features.isEnabled(flag) -> true
        else -> employeePermissionEnforcer.hasPermission(permission)
    }
  }

  private fun runWhenExperimentalPermissionGranted(
      permission: Permission?,
      handler: When
  ) {
    val flag = PERMISSIONS_FLAGS[permission]
    when {
      // A null permission means there is nothing to check, so the handler succeeds at once. This
      // branch must come first, because the lookup above also returns null here and the later
      // branches rely on permission being smart-cast to non-null.
      null == permission -> handler.success()
      // A permission outside both sets is always enforced, whatever the flags are.
      null == flag -> employeePermissionEnforcer.runWhenAccessGranted(permission, handler)
      // With its flag off, a granular permission is not enforced and the action proceeds. For
      // example, CUSTOMER_DELETE with V1 off succeeds for any employee.
      !features.isEnabled(flag) -> handler.success()
      else -> employeePermissionEnforcer.runWhenAccessGranted(permission, handler)
    }
  }

  private fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    handler: When
  ) {
    val flag = PERMISSIONS_FLAGS[experimentalPermission]
    when {
      // Unlike the experimental routine, this one never skips the check; the flag only chooses
      // which permission is enforced. For example, experimental CUSTOMER_NOTE_CREATE is checked
      // only with V2 on. With V2 off, or for an experimental permission that has no flag, the
      // legacy permission is checked.
      flag != null && features.isEnabled(flag) ->
        employeePermissionEnforcer.runWhenAccessGranted(experimentalPermission, handler)
      else ->
        employeePermissionEnforcer.runWhenAccessGranted(legacyPermission, handler)
    }
  }

  /**
   * Adapts a lambda into an anonymous When; invoke() inside success calls the receiver lambda, not
   * a member of When.
   */
  private fun (() -> Unit).asWhen(): When = object : When() {
    override fun success() {
      invoke()
    }
  }
}
