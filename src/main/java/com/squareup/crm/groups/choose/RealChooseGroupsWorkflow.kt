package com.squareup.crm.groups.choose

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.groups.choose.ChooseGroupsState.WorkflowPhase.CheckingPermission
import com.squareup.crm.groups.choose.ChooseGroupsState.WorkflowPhase.CreatingGroup
import com.squareup.crm.groups.choose.ChooseGroupsState.WorkflowPhase.ShowingList
import com.squareup.crm.groups.edit.EditGroupOutput
import com.squareup.crm.groups.edit.EditGroupProps
import com.squareup.crm.groups.edit.EditGroupWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow1
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(boundType = ChooseGroupsWorkflow::class, scope = ActivityScope::class)
class RealChooseGroupsWorkflow @Inject constructor(
  private val editGroupWorkflow: EditGroupWorkflow,
  private val permissionWorkflow: PermissionWorkflow1,
  private val features: Features
) : StatefulWorkflow<ChooseGroupsProps, ChooseGroupsState, ChooseGroupsOutput, Map<PosLayering, Screen<*, *>>>(),
  ChooseGroupsWorkflow {
  override fun initialState(
    props: ChooseGroupsProps,
    snapshot: Snapshot?
  ): ChooseGroupsState {
    // A restored snapshot takes precedence over props, so a restored session keeps its own group
    // list, selections and phase, and the props groups are used only on a fresh start.
    val state = snapshot?.toParcelable<ChooseGroupsState>()

    // Only manual groups can be chosen, ordered by display name; for example, manual groups "B"
    // and "A" plus one group of another type give the list A, B.
    val manualGroups = props.groups
        .filter { it.group_type == GroupType.MANUAL_GROUP }
        .sortedBy { it.display_name }

    // With granular permissions enabled, the flow first runs the permission check before any list
    // is shown; otherwise it opens straight on the list.
    return state ?: if (features.isEnabled(Features.Feature.CRM_GRANULAR_PERMISSIONS_V1)) {
      ChooseGroupsState(
          manualGroups,
          props.selectedGroupsTokens,
          CheckingPermission(Permission.CUSTOMER_GROUP_MEMBER_ADD_AND_REMOVE)
      )
    } else {
      ChooseGroupsState(manualGroups, props.selectedGroupsTokens, ShowingList)
    }
  }

  /**
   * The whole state, including the current phase, is stored so that initialState can read it back
   * with toParcelable.
   */
  override fun snapshotState(state: ChooseGroupsState): Snapshot = state.toSnapshot()

  override fun render(
    props: ChooseGroupsProps,
    state: ChooseGroupsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    when (val phase = state.phase) {
      is CheckingPermission -> {
        // Only the permission workflow's output is used; nothing is shown while it runs.
        context.renderChild(
            permissionWorkflow,
            PermissionRequestInput.ImplicitAccess(phase.permission),
            key = CHECKING_PERMISSION_WORKFLOW_KEY,
            handler = {
              when (it) {
                is PermissionRequestOutput.Success -> showListAction
                // A cancelled check reports PermissionDenied for the permission being checked,
                // while success switches the phase to the list.
                PermissionRequestOutput.Cancelled -> denyPermissionAction((state.phase as CheckingPermission).permission)
              }
            })
        // No screen layers are produced during the check.
        emptyMap()
      }
      // The edit workflow's screens are shown directly; a saved group goes through addGroupAction,
      // and cancelling returns to the list unchanged.
      CreatingGroup -> context.renderChild(
          editGroupWorkflow,
          EditGroupProps(),
          handler = {
            when (it) {
              is EditGroupOutput.GroupSaved -> addGroupAction(it.group)
              EditGroupOutput.Cancelled -> showListAction
            }
          }
      )
      // Each group becomes a row whose checkbox reflects and toggles membership of its token; a
      // missing name shows as empty text, and a missing token throws when the row is toggled.
      ShowingList -> ChooseGroupsRendering(
          groups = state.groups.map { group ->
            ChooseGroupsRendering.RowData(
                title = FixedText(group.display_name ?: ""),
                isChecked = group.group_token in state.selectedGroupsTokens,
                onCheckedChange = {
                  context.actionSink.send(updateCheckedStateAction(group.group_token!!, it))
                }
            )
          },
          onCreateNewGroup = {
            context.actionSink.send(showCreateGroupAction)
          },
          onBackPressed = {
            context.actionSink.send(closeAction)
          }).asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
    }

  private val showListAction = action {
    state = state.copy(phase = ShowingList)
  }

  private val showCreateGroupAction = action {
    state = state.copy(phase = CreatingGroup)
  }

  // Leaving the list hands back the groups selected in it.
  private val closeAction = action {
    // Only listed groups are returned, so a selected token with no matching manual group is
    // dropped; for example, tokens {a, x} with listed groups a and b output just group a.
    setOutput(
        ChooseGroupsOutput.GroupsChosen(state.groups.filter { it.group_token in state.selectedGroupsTokens })
    )
  }

  /**
   * Because selections are a set, checking an already checked token or unchecking an absent one
   * leaves the set unchanged.
   */
  private fun updateCheckedStateAction(
    groupToken: String,
    checked: Boolean
  ) = action {
    state = state.copy(selectedGroupsTokens = state.selectedGroupsTokens.toggle(groupToken, checked))
  }

  /**
   * The newly saved group is appended, the list is re-sorted by name, and the group is
   * preselected; for example, saving "B" into list A, C gives A, B, C with B checked.
   */
  private fun addGroupAction(group: Group) = action {
    state = state.copy(
        groups = (state.groups + group).sortedBy { it.display_name },
        selectedGroupsTokens = state.selectedGroupsTokens.toggle(group.group_token!!, true),
        phase = ShowingList
    )
  }

  private fun denyPermissionAction(permission: Permission) =
    action {
      setOutput(ChooseGroupsOutput.PermissionDenied(permission))
    }

  /**
   * For example, {a}.toggle("b", true) gives {a, b}, and {a}.toggle("a", false) gives an empty
   * set.
   */
  private fun Set<String>.toggle(
    token: String,
    isChecked: Boolean
  ) = if (isChecked) plus(token) else minus(token)

  companion object {
    // This key identifies the permission child among this workflow's rendered children.
    const val CHECKING_PERMISSION_WORKFLOW_KEY = "checking-permission"
  }
}
