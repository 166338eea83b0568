/*
 * Renders the notes section from a ViewData. Each call rebuilds the rows from the given notes,
 * decides whether the header's add action shows, and shows the view-all link only when asked.
 * Clicks on a note, on view all and on the header action are exposed as observables for a caller
 * to subscribe to.
 */
package com.squareup.ui.crm.v2.profile

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.protos.client.rolodex.Note
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.ui.crm.rows.ProfileSectionHeader.ActionButtonState
import io.reactivex.Observable

/** The profile's notes: a header with "add note", the newest notes, and "view all" when more. */
class NotesSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  data class ViewData(
    val notes: List<Note>,
    val showAllNotes: Boolean,
    val canAddNote: Boolean
  )

  private val header = ProfileSectionHeader(context)
  private val rows = LinearLayout(context).apply { orientation = VERTICAL }
  private val viewAll = TextView(context).apply { setText(R.string.crm_view_all) }
  /**
   * Publish relays keep no value, so a click made before anyone subscribes is lost.
   */
  private val noteClicks = PublishRelay.create<Note>()
  private val allNotesClicks = PublishRelay.create<Unit>()

  init {
    orientation = VERTICAL
    addView(header)
    addView(rows)
    addView(viewAll)
    header.setTitle(context.getString(R.string.crm_notes_section_header))
    viewAll.setOnClickListener { allNotesClicks.accept(Unit) }
  }

  fun setViewData(data: ViewData) {
    // When notes cannot be added, the add action is hidden, not merely disabled.
    header.setActionButton(
        context.getString(R.string.crm_add_note_label),
        if (data.canAddNote) ActionButtonState.ENABLED else ActionButtonState.GONE
    )
    // Old rows are removed first, so repeated calls replace the rows instead of stacking them.
    rows.removeAllViews()
    data.notes.forEach { note ->
      val row = LayoutInflater.from(context).inflate(R.layout.crm_note_row, rows, false)
      row.findViewById<TextView>(R.id.crm_note_row_body).text = note.body
      // The timestamp is in microseconds and formatDateTime takes milliseconds, so it is divided
      // by 1000. For example, 1_500_000_000_000_000 µs becomes 1_500_000_000_000 ms. A note
      // without a time gets a blank date.
      row.findViewById<TextView>(R.id.crm_note_row_date).text = note.occurred_at?.instant_usec
          ?.let { DateUtils.formatDateTime(context, it / 1000, DateUtils.FORMAT_SHOW_DATE) }
      row.setOnClickListener { noteClicks.accept(note) }
      rows.addView(row)
    }
    viewAll.visibility = if (data.showAllNotes) VISIBLE else GONE
  }

  fun onNoteClicked(): Observable<Note> = noteClicks

  fun onAllNotesClicked(): Observable<Unit> = allNotesClicks

  fun onAddNoteClicked(): Observable<Unit> = header.onActionClicked()
}
