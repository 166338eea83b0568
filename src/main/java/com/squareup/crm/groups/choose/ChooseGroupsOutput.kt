package com.squareup.crm.groups.choose

import com.squareup.permissions.Permission
import com.squareup.protos.client.rolodex.Group

sealed class ChooseGroupsOutput {
  /** The picker was left with [groups] selected. */
  data class GroupsChosen(val groups: List<Group>) : ChooseGroupsOutput()

  /** The employee was refused [permission], so the groups could not be changed. */
  data class PermissionDenied(val permission: Permission) : ChooseGroupsOutput()
}
