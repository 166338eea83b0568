/*
 * Holds the group editor's Parcelable state; the typed name sits beside the phase, so it is kept
 * while permission is checked, a save runs or an error shows.
 */
package com.squareup.crm.groups.edit

import android.os.Parcelable
import com.squareup.permissions.Permission
import kotlinx.parcelize.Parcelize

/** The name being typed, and what the editor is doing. */
@Parcelize
data class EditGroupState(
  val groupName: String,
  val workflowPhase: WorkflowPhase
) : Parcelable {
  sealed class WorkflowPhase : Parcelable {
    @Parcelize
    data class CheckingPermission(val permission: Permission) : WorkflowPhase()

    @Parcelize
    object Editing : WorkflowPhase()

    @Parcelize
    object Saving : WorkflowPhase()

    @Parcelize
    data class ShowingError(val errorMessage: String, val retryable: Boolean) : WorkflowPhase()
  }
}
