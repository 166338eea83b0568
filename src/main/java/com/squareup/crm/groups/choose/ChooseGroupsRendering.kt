package com.squareup.crm.groups.choose

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/** The list of groups, each with a check box, and a button that creates a new group. */
data class ChooseGroupsRendering(
  val groups: List<RowData>,
  val onCreateNewGroup: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering {
  data class RowData(
    val title: TextModel<CharSequence>,
    val isChecked: Boolean,
    val onCheckedChange: (Boolean) -> Unit
  )
}
