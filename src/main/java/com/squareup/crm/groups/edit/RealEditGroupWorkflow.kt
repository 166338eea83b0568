/*
 * Runs the create-or-rename flow for a customer group: an optional permission check, then an
 * editor card whose name field and save button drive the state, then a save through the rolodex
 * service. The state's phase picks what render shows. CheckingPermission leads to Editing on
 * success or emits Cancelled. Editing moves to Saving, where a worker either emits GroupSaved or
 * moves to ShowingError. ShowingError goes back to Editing on cancel or to Saving on retry. The
 * state is parcelled into snapshots so it can be rebuilt on restore.
 */
package com.squareup.crm.groups.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.groups.edit.EditGroupState.WorkflowPhase.CheckingPermission
import com.squareup.crm.groups.edit.EditGroupState.WorkflowPhase.Editing
import com.squareup.crm.groups.edit.EditGroupState.WorkflowPhase.Saving
import com.squareup.crm.groups.edit.EditGroupState.WorkflowPhase.ShowingError
import com.squareup.crm.models.util.RolodexGroupHelper
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.workflow.ErrorDialogScreen
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow1
import com.squareup.protos.client.rolodex.Group
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import shadow.com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = EditGroupWorkflow::class)
class RealEditGroupWorkflow @Inject constructor(
  private val permissionWorkflow: PermissionWorkflow1,
  private val features: Features,
  private val rolodex: RolodexServiceHelper,
  private val res: Res
) : StatefulWorkflow<EditGroupProps, EditGroupState, EditGroupOutput, Map<PosLayering, Screen<*, *>>>(),
    EditGroupWorkflow {
  /**
   * A snapshot with bytes wins over props. Otherwise the name starts as the group's display name,
   * or as empty text when props.group is null.
   */
  override fun initialState(
    props: EditGroupProps,
    snapshot: Snapshot?
  ): EditGroupState {
    // Restore the parcelled state, if the snapshot holds any bytes.
    val restored = snapshot
        ?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // After unmarshall the parcel's read position sits at the end of the data, so it must be
          // reset to 0 before reading.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // The class loader passed here is the one used to find the parcelled state's class while
          // reading.
          val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
          // The parcel goes back to Android's pool only after the value has been read out.
          parcel.recycle()
          parcelable
        } as EditGroupState?
    return restored ?: EditGroupState(
        groupName = props.group?.display_name.orEmpty(),
        workflowPhase = if (features.isEnabled(Features.Feature.CRM_GRANULAR_PERMISSIONS_V1)) {
          CheckingPermission(
              permission = if (props.group == null) {
                Permission.CUSTOMER_GROUP_CREATE
              } else {
                Permission.CUSTOMER_GROUP_UPDATE
              }
          )
        } else {
          // Granular permissions are off, so no permission check is needed.
          Editing
        }
    )
  }

  /**
   * Writes the state as a parcelable, which is the form initialState unmarshalls.
   */
  override fun snapshotState(state: EditGroupState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    props: EditGroupProps,
    state: EditGroupState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Only the permission phase takes its own path; Editing, Saving and ShowingError all share the
    // editor renderer.
    return when (state.workflowPhase) {
      is CheckingPermission -> checkPermission(state.workflowPhase.permission, context)
      else -> renderGroupEditor(props, state, context)
    }
  }

  private fun checkPermission(
    permission: Permission,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The key keeps the same child permission workflow alive across renders. A Success output
    // starts editing, and Cancelled closes this workflow with a Cancelled output.
    context.renderChild(
        permissionWorkflow,
        PermissionRequestInput.ImplicitAccess(permission),
        CHECKING_PERMISSION_WORKFLOW_KEY
    ) {
      when (it) {
        is PermissionRequestOutput.Success -> startEdit
        PermissionRequestOutput.Cancelled -> close
      }
    }

    // Nothing is shown while the permission check runs.
    return emptyMap()
  }

  private fun renderGroupEditor(
    props: EditGroupProps,
    state: EditGroupState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Each phase starts from this shared rendering and overrides fields from it. Save starts
    // disabled, and every text change runs updateName.
    val baseRendering =
      EditGroupRendering(
          groupNameTextDataRendering = context.renderEditText1(
              state.groupName, GROUP_NAME_WORKFLOW_KEY, ::updateName
          ),
          showingProgress = false,
          saveEnabled = false,
          onNavRequested = { context.actionSink.send(close) },
          onSaveRequested = { context.actionSink.send(startSave) }
      )

    return when (state.workflowPhase) {
      is CheckingPermission -> emptyMap()
      // A name of "  " is blank, so save stays disabled; "VIP" enables it.
      Editing -> baseRendering.copy(
          saveEnabled = state.groupName.isNotBlank()
      ).asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
      Saving -> {
        // The key includes the name, so the same save worker keeps running across renders while in
        // Saving. Its output is already an action and is passed on unchanged.
        context.runningWorker(saveGroup(props, state), "saving:${state.groupName}") { it }
        baseRendering.copy(showingProgress = true, saveEnabled = false)
            .asLegacyScreen()
            .toPosLayer(PosLayering.CARD_OVER_SHEET)
      }
      is ShowingError -> {
        // Cancel returns to editing. Retry re-enters Saving, which starts a fresh save worker. The
        // retry button is shown only when the failure was marked retryable.
        val errorDialogScreen =
          ErrorDialogScreen(
              title = ResourceString(com.squareup.sdk.reader.api.R.string.error_default),
              message = FixedText(state.workflowPhase.errorMessage),
              showRetry = state.workflowPhase.retryable,
              onCancel = { context.actionSink.send(startEdit) },
              onRetry = { context.actionSink.send(startSave) }
          )
        // The editor card stays visible under the error dialog, without progress and with save
        // disabled.
        PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to baseRendering.asLegacyScreen(),
            PosLayering.DIALOG to errorDialogScreen.asLegacyScreen()
        )
      }
    }
  }

  internal val startEdit = action { state = state.copy(workflowPhase = Editing) }
  internal val startSave = action { state = state.copy(workflowPhase = Saving) }
  internal val close = action { setOutput(EditGroupOutput.Cancelled) }

  private fun saveGroup(
    props: EditGroupProps,
    state: EditGroupState
  ): Worker<WorkflowAction<EditGroupProps, EditGroupState, EditGroupOutput>> {
    // Builds from props.group with display_name replaced by the edited name.
    val group = RolodexGroupHelper.rebuild(props.group)
        .display_name(state.groupName)
        .build()
    // props.requestUuid goes with the upsert. A rejected response shows the server's localized
    // description, and any other failure shows the generic saving error. Both keep the failure's
    // retryable flag.
    return rolodex.upsertManualGroup(group, props.requestUuid)
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> completeSave(it.response.group!!)
            is SuccessOrFailure.ShowFailure -> when (val response = it.received) {
              is ReceivedResponse.Okay.Rejected ->
                showError(response.response.status!!.localized_description, it.retryable)
              else -> showError(
                  res.getString(com.squareup.sdk.reader.api.R.string.crm_groups_group_saving_error),
                  it.retryable
              )
            }
          }
        }.asWorker()
  }

  private fun updateName(name: String) = action { state = state.copy(groupName = name) }
  /**
   * Only emits the saved group from the response; the state is left as it is.
   */
  private fun completeSave(group: Group) = action {
    setOutput(
        EditGroupOutput.GroupSaved(group)
    )
  }

  private fun showError(
    message: String,
    retryable: Boolean
  ) = action {
    // Stores the message and retry flag in the phase, so the error dialog can read them on the
    // next render.
    state = state.copy(workflowPhase = ShowingError(errorMessage = message, retryable = retryable))
  }

  companion object {
    /**
     * Render keys that tell the permission child and the name text field apart.
     */
    const val CHECKING_PERMISSION_WORKFLOW_KEY = "checking-permission"
    const val GROUP_NAME_WORKFLOW_KEY = "group-name"
  }
}
