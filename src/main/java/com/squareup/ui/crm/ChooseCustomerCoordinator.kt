/*
 * Runs the customer chooser view. Attach binds the views, sends the up button and back presses to
 * the runner's cancel, restores the saved search term, and forwards typing, scrolling and the
 * keyboard Done action. Three runner streams drive the display: the scroll position, the list
 * items and the loading state. Each is subscribed for the life of the view, and each update is
 * posted through the recycler view. The loading state decides which of the spinner, the message
 * and the list are shown.
 */
package com.squareup.ui.crm

import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.inputmethod.EditorInfo
import android.text.Editable
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.crm.RolodexContactLoaderHelper
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_ALL
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_FOUND
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_AT_ALL
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_FOUND
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.XableEditText
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.Views.findById
import com.squareup.util.Views.setVisibleOrGone
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

class ChooseCustomerCoordinator @Inject constructor(
  private val runner: ChooseCustomerScreen.Runner,
  private val res: Res
) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var recyclerView: RecyclerView
  private lateinit var progressView: View
  private lateinit var searchBox: XableEditText
  private lateinit var searchMessageView: MessageView
  /**
   * Read once at construction and used as the spinner's fade-in duration.
   */
  private val shortAnimTimeMs = res.getInteger(android.R.integer.config_shortAnimTime)

  /**
   * One adapter serves the whole view; each emission from customerListItems replaces its items
   * wholesale.
   */
  private var adapter = SimpleCustomerListAdapter()

  override fun attach(view: View) {
    // Must come first, because every lateinit view field used below is assigned here.
    bindViews(view)

    val titleGlyph =
      if (runner.actionBarGlyphIsX()) GlyphTypeface.Glyph.X
      else GlyphTypeface.Glyph.BACK_ARROW

    actionBar.setUpButtonGlyphAndText(titleGlyph, runner.title)
    actionBar.showUpButton { runner.cancelChooseCustomer() }

    view.setBackHandler { runner.cancelChooseCustomer() }

    Views.hideSoftKeyboardOnDetach(view)

    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(NohoEdgeDecoration(view.resources))
    recyclerView.layoutManager = LinearLayoutManager(view.context)
    recyclerView.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int
        ) {
          super.onScrolled(recyclerView, dx, dy)
          // The cast depends on the LinearLayoutManager installed a few lines above.
          val llm = recyclerView.layoutManager as LinearLayoutManager
          val itemCount = llm.itemCount
          // For example, with 200 items, a last visible position of 160 gives 210 > 200, so
          // near-end is true; at 140 it gives 190, which is false.
          val lastVisiblePosition = llm.findLastVisibleItemPosition()
          // The first visible position is handed to the runner, which can feed it back through
          // scrollPosition to restore the list.
          runner.setContactListScrollPosition(llm.findFirstVisibleItemPosition())
          // The latest item is at 'itemCount-1', we want to wake up about a screenful before that.
          runner.onNearEndOfListChanged(lastVisiblePosition + NEAR_END_OF_LIST_ITEM_COUNT > itemCount)
        }
      })

    runner.scrollPosition.subscribeWith(view) { scrollPosition: Int ->
      recyclerView.post { recyclerView.scrollToPosition(scrollPosition) }
    }
    runner.customerListItems.subscribeWith(view) {
      recyclerView.post {
        adapter.items = it
      }
    }
    runner.screenLoadingState.subscribeWith(view) {
      recyclerView.post {
        updateVisibility(it)
      }
    }

    // Hydrate search term field, if any.
    searchBox.setText(runner.searchTerm)

    // The listener is added after the saved term is set, so restoring the term does not call
    // setSearchTerm again.
    searchBox.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        // Trimming drops leading and trailing characters at or below a space, so "  Ann " is sent
        // as "Ann".
        runner.setSearchTerm(editable.toString().trim { it <= ' ' })
      }
    })
    searchBox.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        view: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
      ) = when (actionId) {
        // Done hides the keyboard and consumes the action; any other action returns false and is
        // left to default handling.
        EditorInfo.IME_ACTION_DONE -> {
          Views.hideSoftKeyboard(searchBox.editText)
          true
        }
        else -> false
      }
    })
  }

  /**
   * Only the spinner state hides the list. Both empty states keep the list visible under their
   * message. Any other state throws.
   */
  private fun updateVisibility(it: RolodexContactLoaderHelper.VisualState) {
    when (it) {
      SHOWING_PROGRESS_SPINNER -> {
        showProgress(true)
        // An empty string hides the message view, because showMessage only shows non-blank text.
        showMessage("")
        setVisibleOrGone(recyclerView, false)
      }
      SHOWING_FAILED_TO_LOAD -> {
        showProgress(false)
        showMessage(res.getString(R.string.crm_failed_to_load_customers))
        setVisibleOrGone(recyclerView, false)
      }
      SHOWING_CUSTOMERS_ALL,
      SHOWING_CUSTOMERS_FOUND -> {
        showProgress(false)
        showMessage("")
        setVisibleOrGone(recyclerView, true)
      }
      SHOWING_NO_CUSTOMERS_AT_ALL,
      SHOWING_NO_CUSTOMERS_FOUND -> {
        showProgress(false)
        showMessage(res.getString(R.string.crm_contact_search_empty))
        setVisibleOrGone(recyclerView, true)
      }
      else -> throw IllegalStateException("Unexpected visual state ${it.name}")
    }
  }

  @VisibleForTesting
  internal fun showProgress(show: Boolean) {
    if (show) {
      // The spinner fades in when shown but disappears at once when hidden.
      Views.fadeIn(progressView, shortAnimTimeMs)
    } else {
      progressView.visibility = GONE
    }
  }

  @VisibleForTesting
  internal fun showMessage(content: String) {
    // Visibility follows blankness, and the text is always written, so a blank string leaves a
    // hidden view holding that text.
    setVisibleOrGone(searchMessageView, content.isNotBlank())
    searchMessageView.text = content
  }

  private fun bindViews(view: View) {
    actionBar = ActionBarView.findIn(view)
    progressView = findById<View>(view, R.id.crm_choose_customer_progress_bar)
    searchBox = findById(view, R.id.crm_search_box)
    searchMessageView = findById(view, R.id.crm_choose_customer_search_message)
    recyclerView = findById(view, R.id.crm_choose_customer_recycler_view)
  }

  companion object {
    /**
     * Roughly a screenful of items; this is how far ahead of the list's end the runner is told it
     * is near the end.
     */
    private const val NEAR_END_OF_LIST_ITEM_COUNT = 50
  }
}
