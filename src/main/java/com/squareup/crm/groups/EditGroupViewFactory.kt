/*
 * Registers the edit-group layout runner and the error dialog with one shared view builder,
 * through their companion objects.
 */
package com.squareup.crm.groups

import com.squareup.crm.groups.edit.EditGroupLayoutRunner
import com.squareup.crm.workflow.ErrorDialogFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder

internal object EditGroupViewFactory : AbstractPosViewBuilder(
  EditGroupLayoutRunner.Companion,
  ErrorDialogFactory.Companion
)
