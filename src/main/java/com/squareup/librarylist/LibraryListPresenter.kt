/*
 * Wires the view when it loads: it sets the adapter, then keeps two subscriptions until the view
 * detaches. One redraws on each results emission and the other opens what a tapped row holds. Tap
 * positions index the same adapter that show last filled.
 */
package com.squareup.librarylist

import android.os.Bundle
import com.squareup.glyph.GlyphTypeface
import com.squareup.librarylist.LibraryListView.Action.LibraryItemClicked
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.util.Res
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.rx2.ofType
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/**
 * Shows [LibraryListManager]'s results in a [LibraryListView] through a [LibraryListAdapter]: the
 * rows, no results, or the empty library. A tap on a placeholder or a category opens it; the other
 * taps are for whoever hosts the view ([LibraryListView.action]).
 */
class LibraryListPresenter @Inject constructor(
  private val libraryListManager: LibraryListManager,
  adapterFactory: LibraryListAdapter.Factory,
  itemDisabledController: LibraryListAdapter.ItemDisabledController,
  private val res: Res
) : ViewPresenter<LibraryListView>() {
  private val adapter = adapterFactory.build(itemDisabledController)

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    val view = view
    view.setListAdapter(adapter)
    view.disposeOnDetach { libraryListManager.results.subscribe { show(view, it) } }
    view.disposeOnDetach { view.action.ofType<LibraryItemClicked>().subscribe { open(it.position) } }
  }

  private fun show(view: LibraryListView, results: LibraryListResults) {
    adapter.update(results.libraryCursor, results.placeholders)
    when {
      // Checked in order: any adapter row shows the list. The empty-library view appears only when
      // the adapter holds nothing and isLibraryEmpty is true; otherwise the view shows no results.
      adapter.count > 0 -> view.showLibrary()
      results.isLibraryEmpty -> view.showEmptyLibraryView(
          GlyphTypeface.Glyph.CIRCLE_LIBRARY, res.getString(R.string.library_empty_title),
          res.getString(R.string.library_empty_message), true
      )
      else -> view.showNoResults()
    }
  }

  private fun open(position: Int) {
    val entry = adapter.getItem(position)
    when {
      // A position with no catalog entry is looked up as a placeholder. Taps on entries other than
      // categories match no branch and do nothing here.
      entry == null -> libraryListManager.viewPlaceholder(adapter.getPlaceholder(position))
      entry.type == CatalogModelObjectType.CATEGORY -> libraryListManager.viewCategory(entry)
    }
  }
}
