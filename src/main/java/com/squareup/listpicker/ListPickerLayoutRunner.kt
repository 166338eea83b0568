/*
 * Drives a list-picker screen: each rendering sets up the action bar, an optional search field,
 * help text and a list of rows built from the rendering's model. The runner is created by Factory
 * for a view inflated through Binding. Its constructor finds the child views, builds the recycler
 * and adds the search-field plugins once. showRendering then only refreshes state on every new
 * rendering. Row kinds are told apart by their model subtype, and a custom item decoration adds
 * spacing at the list's ends and above section headers.
 */
package com.squareup.listpicker

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.ClearPlugin
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoEditRow.Side
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import shadow.com.squareup.cycler.BinderRowSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.StandardRowSpec
import shadow.com.squareup.cycler.toDataSource

/**
 * Owns one inflated picker view and reuses it across renderings, so every view change made in
 * showRendering must be set again in full each time.
 */
internal class ListPickerLayoutRunner(
  private val recyclerFactory: RecyclerFactory,
  private val view: View
) : LayoutRunner<ListPickerDataScreen> {

  private val actionBar = view.findViewById<NohoActionBar>(R.id.list_picker_action_bar)
  private val searchBar = view.findViewById<NohoEditRow>(R.id.list_picker_search_bar)
  private val helpText = Views.findById<NohoLabel>(view, R.id.list_picker_help_text)
  private val recyclerView = view.findViewById<RecyclerView>(R.id.list_picker_recycler_view)
  /**
   * Must stay below recyclerView, because property initializers run in order and
   * configureRecyclerView reads that field.
   */
  private val recycler = configureRecyclerView()

  init {
    val searchBarGlyphTint = searchBar.context.getColor(R.color.list_picker_search_bar_glyph_tint)
    // Adds a magnifying-glass icon at the start of the field, tinted with the same colour as the
    // clear button.
    searchBar.addPlugin(IconPlugin(searchBar.context, Side.START, R.drawable.icon_magnifying_glass, R.dimen.noho_edit_search_margin, searchBarGlyphTint))
    // The clear button shows while the field is focused or holds text. Besides clearing, its
    // callback hides the keyboard and drops focus.
    searchBar.addPlugin(ClearPlugin(searchBar.context, searchBarGlyphTint, setOf(
      ClearPlugin.Visibility.FOCUSED,
      ClearPlugin.Visibility.WITH_TEXT)
    ) {
      Views.hideSoftKeyboard(searchBar)
      searchBar.clearFocus()
    })
  }

  /**
   * Handlers capture the current model, so back and the X button both route to that model's
   * cancelSelected. The confirm button appears only in ConfirmButton selection mode, with its
   * title and enabled state taken from that mode.
   */
  @Suppress("MagicNumber")
  override fun showRendering(
    rendering: ListPickerDataScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val model = rendering.data

    view.setBackHandler { model.cancelSelected() }

    actionBar.config = NohoActionBar.Config.Builder().apply {
      if (model.showCancelButton) {
        setUpButton(UpIcon.X) {
          model.cancelSelected()
        }
      }
      setTitle(model.actionBarTitle)

      when (val mode = model.selectionMode) {
        is SelectionMode.ConfirmButton -> {
          setActionButton(
            NohoActionButtonStyle.PRIMARY,
            mode.confirmButtonTitle,
            mode.isConfirmButtonEnabled
          ) {
            mode.onConfirmButtonTapped()
          }
        }
        else -> Unit
      }
    }.build()

    when (val searchModel = model.searchModel) {
      is ListPickerViewModel.SearchViewModel.Enabled -> {
        Views.setVisible(searchBar)
        searchBar.hint = searchModel.hintText.evaluate(searchBar.context)

        // A null searchText leaves the field's current text untouched rather than clearing it.
        model.searchText?.let {
          searchBar.setWorkflowText(it)
        }
      }
      is ListPickerViewModel.SearchViewModel.Disabled -> Views.setGone(searchBar)
    }

    val help = model.helpText.evaluate(helpText.context)
    // A blank help string, including whitespace only, hides the label entirely instead of leaving
    // an empty gap.
    Views.setVisibleOrGone(helpText, help.isNotBlank())
    helpText.text = help

    // Replaces the whole data set on every rendering and leaves the diffing to the recycler.
    recycler.data = model.rows.toDataSource()
  }

  private fun configureRecyclerView(): Recycler<ListPickerRowViewModel> {
    recyclerView.apply {
      // With no item animator, rows swap in place without change animations.
      itemAnimator = null
      addItemDecoration(TopBottomSpacing(resources.getDimensionPixelSize(R.dimen.noho_gutter_detail)))
    }

    return Recycler.adopt<ListPickerRowViewModel>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      val spacing = 10
      // Row ids come from hashCode, so two rows with equal hashes share an id.
      stableId { it.hashCode().toLong() }

      // Rows get a default edge spacing of 10; the header and no-items specs override it with 0,
      // so only Checkable and Selectable rows keep it.
      extension(EdgesExtensionSpec<ListPickerRowViewModel>().apply { default = spacing })

      row(StandardRowSpec<ListPickerRowViewModel, ListPickerRowViewModel.SectionHeader, ViewGroup> {
        it is ListPickerRowViewModel.SectionHeader
      }.apply {
        edges { 0 }
        create(R.layout.list_picker_section_header) {
          val header = view.findViewById<NohoLabel>(R.id.list_picker_section_header_label)
          val icon = view.findViewById<SquareGlyphView>(R.id.list_picker_section_header_glyph)

          // Gives headers at least the row-accessory height so that the optional glyph fits.
          header.minHeight = header.resources.getDimensionPixelSize(R.dimen.noho_row_accessory_size)
          header.apply(SquareTextAppearance.loadFromStyle(header.context, R.style.TextAppearance_Widget_Noho_Row_AllCapsSubHeader_Label))

          bind { _, viewModel ->
            val title = viewModel.title.evaluate(view.context)
            // The INFO icon maps to a glyph, while NONE yields null, which hides the glyph view
            // below.
            val iconResId = when (viewModel.icon) {
              ListPickerViewModelSection.SectionHeaderIcon.INFO -> GlyphTypeface.Glyph.X2_INFO
              ListPickerViewModelSection.SectionHeaderIcon.NONE -> null
            }

            // Using the title as the content description and making the row focusable lets
            // accessibility services read the header.
            view.apply {
              contentDescription = title
              isFocusable = true
            }

            header.text = title

            Views.setVisibleOrGone(icon, iconResId != null)
            iconResId?.let { icon.setGlyph(it) }
          }
        }
      })

      row(StandardRowSpec<ListPickerRowViewModel, ListPickerRowViewModel.ListHeader, NohoLabel> {
        it is ListPickerRowViewModel.ListHeader
      }.apply {
        edges { 0 }
        create { creatorContext ->
          view = NohoLabel(creatorContext).apply {
            id = R.id.list_picker_list_header_row
            apply(NohoLabel.Type.BODY)
          }
          bind { _, listHeader ->
            view.text = listHeader.header.evaluate(view.context)
          }
        }
      })

      row(BinderRowSpec<ListPickerRowViewModel, ListPickerRowViewModel.Checkable, NohoCheckableRow>(
        { it is ListPickerRowViewModel.Checkable },
        { context -> NohoCheckableRow(context) }
      ).apply {
        bind { _, checkable, row ->
          row.label = checkable.item.title.evaluate(row.context)
          // Checked state and click listener are set on every bind because recycled rows would
          // otherwise keep the previous item's values.
          row.isChecked = checkable.item.isSelected()
          row.setOnClickListener { checkable.onItemSelected(checkable.item) }
        }
      })

      row(BinderRowSpec<ListPickerRowViewModel, ListPickerRowViewModel.Selectable, NohoRow>(
        { it is ListPickerRowViewModel.Selectable },
        { context -> NohoRow(context) }
      ).apply {
        bind { _, selectable, row ->
          row.label = selectable.item.title.evaluate(row.context)
          row.setOnClickListener { selectable.onItemSelected(selectable.item) }
        }
      })

      row(StandardRowSpec<ListPickerRowViewModel, ListPickerRowViewModel.NoItems, NohoLabel> {
        it is ListPickerRowViewModel.NoItems
      }.apply {
        edges { 0 }
        create { creatorContext ->
          view = NohoLabel(creatorContext).apply {
            id = R.id.list_picker_no_items
          }
          bind { _, noItems ->
            view.text = noItems.label.evaluate(view.context)
          }
        }
      })
    }
  }

  /**
   * Adds [space] above the first row, below the last row and above each section header.
   * List header rows get no offsets.
   */
  private class TopBottomSpacing(private val space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Checks view ids before positions, so list headers always get zero offsets and section
     * headers only a top offset. Other rows are placed by adapter position. For example, with 5
     * items, position 0 gets top space and position 4 gets bottom space. With a single item only
     * the top is set, because the checks use else-if.
     */
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      if (view.id == R.id.list_picker_list_header_row) {
        outRect.set(0, 0, 0, 0)
        return
      } else if (view.id == R.id.list_picker_section_header_row) {
        outRect.top = space
        return
      }

      val adapterPosition = parent.getChildAdapterPosition(view)
      // Without an adapter the method returns early and leaves the offsets as they are.
      val adapter = parent.adapter ?: return

      if (adapterPosition == 0) {
        outRect.top = space
      } else if (adapterPosition == adapter.itemCount - 1) {
        outRect.bottom = space
      } else {
        outRect.set(0, 0, 0, 0)
      }
    }
  }

  /**
   * Lets dependency injection supply the RecyclerFactory while the view is passed in only when a
   * layout is inflated.
   */
  class Factory @Inject constructor(private val recycler: RecyclerFactory) {
    fun create(view: View): ListPickerLayoutRunner {
      return ListPickerLayoutRunner(recycler, view)
    }
  }

  /**
   * Ties ListPickerDataScreen renderings to the list_picker_layout layout, building a runner
   * through Factory for each inflated view.
   */
  class Binding(factory: Factory) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    ListPickerDataScreen::class,
    R.layout.list_picker_layout,
    runnerConstructor = { factory.create(it) }
  )
}
