package com.squareup.crm.models.util

import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType

/** Helpers for the merchant's customer [Group]s. */
object RolodexGroupHelper {
  /**
   * The groups of [types], in the order the types are given, each type's groups sorted by display
   * name regardless of case.
   */
  @JvmStatic
  fun filterByTypeAndSort(
    groups: List<Group>,
    vararg types: GroupType
  ): List<Group> = types.flatMap { type ->
    groups.filter { it.group_type == type }
        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.display_name.orEmpty() })
  }

  /** A builder holding [group], or one for a new manual group when it is null. */
  @JvmStatic
  fun rebuild(group: Group?): Group.Builder =
    group?.newBuilder() ?: Group.Builder().group_type(GroupType.MANUAL_GROUP)
}
