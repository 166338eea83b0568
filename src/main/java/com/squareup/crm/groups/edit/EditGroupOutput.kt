package com.squareup.crm.groups.edit

import com.squareup.protos.client.rolodex.Group

sealed class EditGroupOutput {
  /** The server saved [group]. */
  data class GroupSaved(val group: Group) : EditGroupOutput()

  /** The editor was left without saving. */
  object Cancelled : EditGroupOutput()
}
