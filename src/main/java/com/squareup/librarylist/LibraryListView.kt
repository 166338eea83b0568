/*
 * Shows one of three states (the library list, a no-search-results view, or an empty-library
 * message) and turns user input into Action values on a single stream. Dependencies are injected
 * at construction, child views are bound and wired to the stream in onFinishInflate, and the
 * presenter is attached and detached with the window. The list's scroll position is cached in
 * listPosition, put back each time showLibrary runs, and carried through saved instance state. The
 * cached position only changes when resetListPosition or cacheListPosition is called.
 */
package com.squareup.librarylist

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import shadow.com.squareup.mortar.BundleSavedState

/** Shows the library list, or a no-results or empty state, and emits the user's actions.  */
open class LibraryListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    // Injected dependencies
    @Inject
    lateinit var presenter: LibraryListPresenter

    /**
     * Subscribers only receive actions emitted after they subscribe, and callers see only the
     * read-only Observable below.
     */
    private val actionSubject = PublishSubject.create<Action>()
    open val action: Observable<Action> = actionSubject

    /**
     * Scroll position that showLibrary restores; it starts at the top and changes only through
     * reset, cache or state restore.
     */
    private var listPosition = ListPosition.TOP

    // Child views
    protected lateinit var libraryList: ListView
    private lateinit var noSearchResults: View
    private lateinit var emptyNoteGlyphMessage: MarinGlyphMessage

    sealed class Action {
        data class LibraryItemClicked(val view: View, val position: Int) : Action()
        data class LibraryItemLongClicked(val view: View, val position: Int) : Action()
        object OpenItemsApplet : Action()
    }

    init {
        // Injection runs during construction, so presenter is already set when onAttachedToWindow
        // calls takeView.
        Components.component(context, Component::class.java).inject(this)
    }

    interface Component {
        fun inject(view: LibraryListView)
    }

    /** Returns the index and offset of the top visible item in the list.  */
    private val currentListPosition: ListPosition
        get() {
            // For example, with item 5 at the top and scrolled 30 pixels out of view, this gives
            // index 5 and offset -30.
            val index = libraryList.firstVisiblePosition
            val child = libraryList.getChildAt(0)
            // With no child views, as with an empty adapter, the offset falls back to 0.
            val offset = if (child == null) 0 else child.top
            return ListPosition(index, offset)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        libraryList = Views.findById(this, R.id.library_list_view)
        noSearchResults = Views.findById(this, R.id.no_search_results)
        emptyNoteGlyphMessage = Views.findById(this, R.id.library_empty_note_glyph_message)

        // Item clicks are debounced, but long clicks below are not.
        libraryList.onItemClickListener = Debouncers.debounceItemClick { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
            actionSubject.onNext(Action.LibraryItemClicked(view, position))
        }
        libraryList.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
                actionSubject.onNext(Action.LibraryItemLongClicked(view, position))
                // Returning true consumes the long press, so no regular item click follows it.
                true
            }

        emptyNoteGlyphMessage.setButtonText(R.string.library_go_to_items_applet)
        emptyNoteGlyphMessage.setButtonOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(v: View) {
                actionSubject.onNext(Action.OpenItemsApplet)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with dropView on detach, so the presenter holds this view only while it is
        // attached.
        presenter.takeView(this)
    }

    override fun onDetachedFromWindow() {
        presenter.dropView(this)
        super.onDetachedFromWindow()
    }

    open fun setListAdapter(adapter: ListAdapter?) {
        // Reassigning the same adapter would make the ListView rebuild its contents, so identical
        // adapters are skipped.
        if (libraryList.adapter !== adapter) {
            libraryList.adapter = adapter
        }
    }

    open fun showLibrary() {
        noSearchResults.visibility = GONE
        emptyNoteGlyphMessage.visibility = GONE
        // The list must be visible before the saved position is applied on the following lines.
        libraryList.visibility = VISIBLE

        // Restore the saved scroll position.
        libraryList.setSelectionFromTop(listPosition.index, listPosition.offset)

        // Clear any focus the list holds.
        if (libraryList.hasFocus()) {
            libraryList.clearFocus()
        }
    }

    open fun showNoResults() {
        noSearchResults.visibility = VISIBLE
        emptyNoteGlyphMessage.visibility = GONE
        libraryList.visibility = GONE
    }

    open fun showEmptyLibraryView(glyph: GlyphTypeface.Glyph, title: String) {
        showEmptyLibraryView(glyph, title, null, false)
    }

    /**
     * Shows the empty-library message with the given glyph and title, and optionally
     * a message and the button that opens the items applet.
     */
    open fun showEmptyLibraryView(
        glyph: GlyphTypeface.Glyph, title: String,
        message: String?, showEditItemsButton: Boolean
    ) {
        // Button and message are reset first so a previous call's text or button does not linger;
        // a later call with a null message leaves the message hidden.
        emptyNoteGlyphMessage.hideButton()
        emptyNoteGlyphMessage.hideMessage()
        emptyNoteGlyphMessage.setGlyph(glyph)
        emptyNoteGlyphMessage.setTitle(title)
        if (message != null) {
            emptyNoteGlyphMessage.setMessage(message)
        }
        if (showEditItemsButton) {
            emptyNoteGlyphMessage.showButton()
        }
        noSearchResults.visibility = GONE
        emptyNoteGlyphMessage.visibility = VISIBLE
        libraryList.visibility = GONE
    }

    fun hideKeyboard() {
        Views.hideSoftKeyboard(this)
    }

    open fun resetListPosition() {
        // Makes the next showLibrary scroll back to the first item.
        listPosition = ListPosition.TOP
    }

    open fun cacheListPosition() {
        // Must run while the list still shows the position to keep, before it is hidden or its
        // contents change.
        listPosition = currentListPosition
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The cached position is saved, not the live scroll, so an uncached scroll is lost.
        bundle.putInt(KEY_LIST_POSITION, listPosition.index)
        bundle.putInt(KEY_LIST_OFFSET, listPosition.offset)
        return BundleSavedState(super.onSaveInstanceState(), bundle)
    }

    public override fun onRestoreInstanceState(bundle: Parcelable) {
        // Only state written by onSaveInstanceState carries a position; any other Parcelable goes
        // straight to the superclass.
        if (bundle is BundleSavedState) {
            listPosition = ListPosition(
                bundle.bundle.getInt(KEY_LIST_POSITION),
                bundle.bundle.getInt(KEY_LIST_OFFSET)
            )
            super.onRestoreInstanceState(bundle.superState)
        } else {
            super.onRestoreInstanceState(bundle)
        }
    }

    /**
     * Scroll position of the list: the index of the top visible item and its offset.
     */
    private class ListPosition(val index: Int, val offset: Int) {

        companion object {
            /**
             * Index 0 with offset 0 means the first item sits flush at the top.
             */
            val TOP = ListPosition(0, 0)
        }
    }

    companion object {
        private const val KEY_LIST_POSITION = "position"
        private const val KEY_LIST_OFFSET = "offset"
    }
}
