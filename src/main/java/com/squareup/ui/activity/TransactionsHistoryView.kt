/*
 * Binds the history list layout to two presenters. TransactionHistoryPresenter drives the title,
 * the search bar, the top panel and which of loading, list or message shows.
 * TransactionHistoryListPresenter feeds the rows, loads further pages and handles taps. Injection
 * runs at construction, the child views are looked up and wired when inflation finishes, and only
 * then does the view hand itself to the presenter, which drops it when the view leaves the window.
 */
package com.squareup.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.activity.SelectedLoader.ALL_HISTORY
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import javax.inject.Inject

/**
 * The list screen of the transaction history: its action bar, the search bar, a panel of prompts
 * above the list, and what shows instead of the list (loading, a message).
 */
class TransactionsHistoryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: TransactionHistoryPresenter
  @Inject lateinit var listPresenter: TransactionHistoryListPresenter

  lateinit var actionBar: MarinActionBar
    private set
  private lateinit var searchBar: SearchBar
  private lateinit var topPanel: View
  private lateinit var topTitle: TextView
  private lateinit var topMessage: TextView
  private lateinit var enableTap: Button
  private lateinit var progress: View
  private lateinit var list: ListView
  private lateinit var messageTitle: TextView
  private lateinit var message: TextView

  init {
    // This runs in the constructor so both presenters are set before onFinishInflate uses them;
    // the component is looked up from the context.
    Components.component(context, TransactionsHistoryScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    // The lambda given to the search bar selects the whole-history loader whenever the bar calls
    // it.
    searchBar = TransactionsHistorySearchBar(this) { presenter.selectLoader(ALL_HISTORY) }
    topPanel = findViewById(R.id.transactions_history_top_panel)
    topTitle = findViewById(R.id.transactions_history_top_title)
    topMessage = findViewById(R.id.transactions_history_top_message)
    enableTap = findViewById(R.id.transactions_history_enable_tap)
    progress = findViewById(R.id.transactions_history_progress)
    list = findViewById(R.id.transactions_history_list)
    messageTitle = findViewById(R.id.transactions_history_message_title)
    message = findViewById(R.id.transactions_history_message)
    searchBar.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(view: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        // Only the keyboard's search action runs a search; returning false for any other action
        // leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        presenter.onSearchAction(view.text.toString())
        return true
      }
    })
    searchBar.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.onSearchBarLostFocus() }
    searchBar.setOnClickListener { presenter.onSearchBarTapped() }
    enableTap.setOnClickListener { presenter.onEnableTapClicked() }
    val rows = ArrayAdapter<TransactionHistoryListPresenter.Row>(context, android.R.layout.simple_list_item_1)
    list.adapter = rows
    // The tapped position indexes the adapter, which holds the rows last received, so the summary
    // matches the row on screen.
    list.setOnItemClickListener { _, _, position, _ -> listPresenter.onTransactionClicked(rows.getItem(position)!!.summary) }
    list.setOnScrollListener(object : AbsListView.OnScrollListener {
      override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit

      override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
        // This asks for more whenever the last row is in view: with first 10, visible 5 and total
        // 15, 10 + 5 >= 15 and the next page is requested. The total check keeps an empty list
        // from asking.
        if (total > 0 && first + visible >= total) listPresenter.onScrolledToEnd()
      }
    })
    disposeOnDetach {
      listPresenter.rows().subscribe {
        // Each emission replaces the adapter's contents; clearing first keeps rows from being
        // added twice.
        rows.clear()
        rows.addAll(it)
      }
    }
    // This comes last, so every child view is found and wired before the presenter starts calling
    // the setters below.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The presenter lets go of the view before the detach proceeds.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setTitle(title: CharSequence) {
    // The action bar config is rebuilt from the current one, so only the title changes.
    actionBar.config = actionBar.config.buildUpon().setTitle(title).build()
  }

  fun setSearchBarVisible(visible: Boolean) = searchBar.setVisibleOrGone(visible)

  fun setSearchBarText(text: CharSequence) = searchBar.setText(text)

  fun setSearchBarHint(@StringRes hint: Int) = searchBar.setHint(resources.getString(hint))

  fun setSearchBarEnabled(enabled: Boolean) = searchBar.isEnabled(enabled)

  /** A card search: the bar leaves the keyboard and the focus to the card. */
  fun handleSearchByCard() {
    hideSoftKeyboard()
    searchBar.clearFocus()
  }

  fun hideSoftKeyboard() = Views.hideSoftKeyboard(this)

  fun showTopMessagePanel(text: CharSequence) = showTopMessagePanel(null, text, tapButton = false, tapEnabled = false)

  /** A prompt offering to search by a tapped card; the offer is off while a tap search runs. */
  fun showTopMessagePanel(text: CharSequence, tapSearching: Boolean) =
    showTopMessagePanel(null, text, tapButton = true, tapEnabled = !tapSearching)

  fun showTopMessagePanel(title: CharSequence, text: CharSequence) =
    showTopMessagePanel(title, text, tapButton = false, tapEnabled = false)

  fun showLoading() = show(progress)

  fun showTransactionsHistory() = show(list)

  fun showMessageCenter(title: CharSequence?, text: CharSequence?) {
    messageTitle.text = title
    message.text = text
    show(message)
  }

  private fun showTopMessagePanel(title: CharSequence?, text: CharSequence, tapButton: Boolean, tapEnabled: Boolean) {
    topTitle.text = title
    // A null title hides the title line; none of these methods hides the panel itself once it is
    // shown.
    topTitle.visibility = if (title == null) GONE else VISIBLE
    topMessage.text = text
    enableTap.visibility = if (tapButton) VISIBLE else GONE
    // The tap button can be visible yet disabled, as it is while a tap search runs.
    enableTap.isEnabled = tapEnabled
    topPanel.visibility = VISIBLE
  }

  /** Shows [shown] alone of the loading, list and message views. */
  private fun show(shown: View) {
    progress.visibility = if (shown === progress) VISIBLE else GONE
    list.visibility = if (shown === list) VISIBLE else GONE
    // The message title has no case of its own; it shows and hides with the message.
    messageTitle.visibility = if (shown === message) VISIBLE else GONE
    message.visibility = if (shown === message) VISIBLE else GONE
  }
}
