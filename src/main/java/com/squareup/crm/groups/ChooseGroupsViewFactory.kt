/*
 * Builds views for ChooseGroupsRendering by handing AbstractPosViewBuilder a layout binding made
 * from the injected runner factory, with one instance per activity scope.
 */
package com.squareup.crm.groups

import com.squareup.crm.groups.choose.ChooseGroupsLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class ChooseGroupsViewFactory @Inject constructor(
  chooseGroupsLayoutRunnerFactory: ChooseGroupsLayoutRunner.Factory
) : AbstractPosViewBuilder(
  ChooseGroupsLayoutRunner.Binding(chooseGroupsLayoutRunnerFactory)
)
