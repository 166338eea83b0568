package com.squareup.crm.groups.edit

import com.squareup.protos.client.rolodex.Group
import java.util.UUID

/**
 * The [group] to rename, or null to create one. [requestUuid] marks the save request, so the server
 * applies a retried save once.
 */
data class EditGroupProps(
  val group: Group? = null,
  val requestUuid: UUID = UUID.randomUUID()
)
