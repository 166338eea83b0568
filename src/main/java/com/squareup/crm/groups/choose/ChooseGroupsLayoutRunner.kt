/*
 * Shows a ChooseGroupsRendering as a checkable list of groups, with a create-group button and a
 * label that appears when there are no groups. Binding plugs this runner into the view builder.
 * The init block builds the recycler once for each inflated binding, and every showRendering call
 * rewires the callbacks and replaces the list data.
 */
package com.squareup.crm.groups.choose

import com.squareup.crm.groups.impl.databinding.ChooseGroupsViewBinding
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import shadow.com.squareup.cycler.BinderRowSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.toDataSource

class ChooseGroupsLayoutRunner(
  private val binding: ChooseGroupsViewBinding,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<ChooseGroupsRendering> {

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(binding: ChooseGroupsViewBinding): ChooseGroupsLayoutRunner =
      ChooseGroupsLayoutRunner(binding, recyclerFactory)
  }

  class Binding(
    factory: Factory
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    ChooseGroupsRendering::class,
    ScreenHint(),
    ChooseGroupsViewBinding::inflate,
    // Each inflated view binding gets its own runner, built by the factory.
    factory::create
  )

  private val recycler: Recycler<ChooseGroupsRendering.RowData>

  init {
    binding.groupsRecycler.apply {
      recycler = Recycler.adopt(this) {
        // All data is RowData, so every item matches this spec, and each item is drawn as a
        // NohoCheckableRow with a check mark.
        row(
          BinderRowSpec<ChooseGroupsRendering.RowData, ChooseGroupsRendering.RowData, NohoCheckableRow>(
            { it is ChooseGroupsRendering.RowData },
            { context -> NohoCheckableRow(context).apply { type = CheckType.CHECK } }
          ).apply {
            bind { _, rowData, row ->
              row.label = rowData.title.evaluate(row.context)
              row.isChecked = rowData.isChecked
              // A click passes the inverse of the rendered state to the callback, so a checked row
              // reports false.
              row.setOnClickListener { rowData.onCheckedChange(!rowData.isChecked) }
            }
          }
        )
        mainDispatcher = recyclerFactory.mainDispatcher
        backgroundDispatcher = recyclerFactory.backgroundDispatcher
      }
      // Tells RecyclerView that content changes don't change its own size, so it can skip a full
      // layout pass on updates.
      setHasFixedSize(true)
    }
  }

  override fun showRendering(
    rendering: ChooseGroupsRendering,
    viewEnvironment: ViewEnvironment
  ) = with(binding) {
    // Back and the up button both call onBackPressed, so the two exits behave the same.
    root.setBackHandler(rendering.onBackPressed)
    stableActionBar.config = stableActionBar.config.buildUpon()
      .setTitle(ResourceString(R.string.crm_groups_choose_groups_title))
      .setUpButton(UpIcon.BACK_ARROW, rendering.onBackPressed)
      .build()
    createGroupButton.setOnClickListener {
      rendering.onCreateNewGroup()
    }

    // Exactly one of the empty label and the list is visible: with zero groups the label shows and
    // the recycler is gone.
    Views.setVisibleOrGone(noGroupsLabel, rendering.groups.isEmpty())
    Views.setVisibleOrGone(groupsRecycler, rendering.groups.isNotEmpty())

    // The full group list is set on every render, including an empty one, so groups dropped from
    // the rendering leave the list.
    recycler.data = rendering.groups.toDataSource()
  }
}
