package com.squareup.crm.groups.choose

import android.os.Parcelable
import com.squareup.permissions.Permission
import com.squareup.protos.client.rolodex.Group
import kotlinx.parcelize.Parcelize

/** The manual [groups] on offer, the tokens of those selected, and what the picker is doing. */
@Parcelize
data class ChooseGroupsState(
  val groups: List<Group>,
  val selectedGroupsTokens: Set<String>,
  val phase: WorkflowPhase
) : Parcelable {
  sealed class WorkflowPhase : Parcelable {
    @Parcelize
    data class CheckingPermission(val permission: Permission) : WorkflowPhase()

    @Parcelize
    object CreatingGroup : WorkflowPhase()

    @Parcelize
    object ShowingList : WorkflowPhase()
  }
}
