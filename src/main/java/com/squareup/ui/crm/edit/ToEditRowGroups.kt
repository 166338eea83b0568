/*
 * Builds the groups row of the edit-customer list. Invoking it yields a GroupsRow with the
 * localized title and the sorted names of the attribute's manual groups. The row also carries a
 * ToEditRowGroupsLoad callback that sends the load-groups action, and it is paired with a null
 * screen.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class ToEditRowGroups(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow,
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
) : () -> Pair<EditCustomerRow, Screen<*, *>?> {
  override fun invoke(): Pair<EditCustomerRow, Screen<*, *>?> {
    val key = attribute.key
    val displayName = workflow.res.getString(R.string.crm_edit_customer_groups)
    // Only MANUAL_GROUP entries are kept, and null groups give an empty list. Manual groups "b"
    // and "a" plus one other type give ["a", "b"]. A manual group without display_name throws on
    // the !!.
    val groups = (attribute as ContactAttribute.GroupsAttribute).groups
        ?.filter { it.group_type == GroupType.MANUAL_GROUP }
        ?.map { it.display_name!! }
        ?.sorted() ?: listOf()
    val editorAction = ToEditRowGroupsLoad(context, workflow, attribute)
    // The second element of the pair is always null for this row.
    return EditCustomerRow.GroupsRow(key, displayName, groups, editorAction) to null
  }
}
