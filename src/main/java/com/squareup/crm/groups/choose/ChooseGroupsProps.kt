package com.squareup.crm.groups.choose

import com.squareup.protos.client.rolodex.Group

/** All of the merchant's [groups], and the tokens of those selected when the picker opens. */
data class ChooseGroupsProps(
  val groups: List<Group>,
  val selectedGroupsTokens: Set<String>
)
