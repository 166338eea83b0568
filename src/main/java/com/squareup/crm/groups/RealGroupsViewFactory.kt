/*
 * Combines the choose-groups and edit-group view builders into one OverridingPosViewBuilder and,
 * through Anvil, binds the result as GroupsViewFactory in the activity scope.
 */
package com.squareup.crm.groups

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = GroupsViewFactory::class)
class RealGroupsViewFactory @Inject constructor(
  chooseGroupsViewFactory: ChooseGroupsViewFactory
) : OverridingPosViewBuilder(chooseGroupsViewFactory, EditGroupViewFactory), GroupsViewFactory
