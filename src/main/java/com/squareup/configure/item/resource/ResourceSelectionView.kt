/*
 * Shows a list of resources to choose from as radio-style rows, with separate placeholders for the
 * offline and nothing-to-choose states. The init block injects the recycler factory and presenter,
 * and onFinishInflate then sets up the action bar, looks up the three child views and builds the
 * recycler. The presenter is given the view on attach and releases it on detach. update switches
 * which child is visible and pushes new row models into the recycler, so it depends on
 * onFinishInflate having run first.
 */
package com.squareup.configure.item.resource

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.Components
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.util.screenSize
import com.squareup.util.setVisibleOrGone
import javax.inject.Inject
import shadow.com.squareup.cycler.BinderRowSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.toDataSource

class ResourceSelectionView(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs), HasSpot {
  interface Component {
    fun inject(view: ResourceSelectionView)
  }

  @Inject lateinit var recyclerFactory: RecyclerFactory
  @Inject lateinit var presenter: ResourceSelectionPresenter

  /**
   * Assigned in onFinishInflate along with the three containers below; calling update before
   * inflation finishes throws because these lateinit fields are still unset.
   */
  private lateinit var recycler: Recycler<ResourceRowModel>

  private lateinit var offlineContainer: NohoLinearLayout
  private lateinit var emptyContainer: NohoLinearLayout
  private lateinit var recyclerView: NohoRecyclerView

  init {
    Components
        .component(context, Component::class.java)
        .inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    val bar = NohoActionBar.findIn(this)
    // The existing config is copied and only the title and up button are changed, so the back
    // arrow routes to presenter.onBack.
    bar.config = bar.config.buildUpon()
        .apply {
          setTitle(ResourceString(R.string.resources_select_title))
          setUpButton(UpIcon.BACK_ARROW) { presenter.onBack() }
        }
        .build()

    offlineContainer =
        findById(R.id.configure_item_resource_offline_container)
    emptyContainer =
        findById(R.id.configure_item_resource_empty_container)
    recyclerView = findById(R.id.configure_item_resources_recycler)
    recyclerView.layoutManager = LinearLayoutManager(context)

    // Adopts the RecyclerView that was already inflated and runs its work on the factory's main
    // and background dispatchers.
    recycler = Recycler.adopt<ResourceRowModel>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // Radio check type gives every row a single-choice look; only each model's isSelected
      // decides which one shows checked.
      val checkType: CheckType = CheckType.RADIO
      row(
          BinderRowSpec<ResourceRowModel, ResourceRowModel, NohoCheckableRow>(
              { it is ResourceRowModel },
              { rowContext -> NohoCheckableRow(rowContext).apply { type = checkType } }
          ).apply {
            bind { _, model, row ->
              with(row) {
                // Remove any leftover change listener to avoid triggering it when setting the new checked state.
                onCheckedChange { _, _ -> }

                label = model.name.evaluate(this@ResourceSelectionView.context)
                isChecked = model.isSelected

                // The real listener is attached only after isChecked is set, so binding a selected
                // row does not itself call onSelected.
                onCheckedChange { _, _ -> model.onSelected() }
              }
            }
          }
      )

      extension(EdgesExtensionSpec<ResourceRowModel>().apply { default = 10 })
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Handing the view to the presenter only once it is attached pairs with dropView on detach.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The view is dropped before super runs, so the presenter lets go of it while it is still
    // attached.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  internal fun update(
    isOffline: Boolean,
    rowModels: List<ResourceRowModel>
  ) {
    // Offline wins: with isOffline true only the offline container shows. Online with just the
    // none row shows the empty container, and otherwise the list shows. The recycler data is
    // replaced in every case.
    offlineContainer.setVisibleOrGone(isOffline)

    emptyContainer.setVisibleOrGone(!isOffline && noResourcesAvailable(rowModels))
    recyclerView.setVisibleOrGone(!isOffline && !noResourcesAvailable(rowModels))

    recycler.update { data = rowModels.toDataSource() }
  }

  /**
   * Throws IllegalStateException on an empty list. For example, a list holding only the
   * "none-token" row gives true, while that row plus any other gives false.
   */
  private fun noResourcesAvailable(models: List<ResourceRowModel>): Boolean {
    check(models.isNotEmpty()) {
      "[rowModels] should always have at least one element as there should always be a 'None' option"
    }

    return models.size == 1 && models.first().token == "none-token"
  }

  /**
   * Tablets get GROW_OVER and every other screen size gets BELOW.
   */
  override fun getSpot(context: Context): Spot =
    if (context.screenSize.isTablet) Spots.GROW_OVER else Spots.BELOW
}
