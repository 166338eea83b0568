package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.rolodex.Contact
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CRM_NOTES
import com.squareup.ui.crm.cards.Notes
import javax.inject.Inject

/** Picks the notes the profile's notes section shows: the newest few, and whether there are more. */
class NotesSectionDataRenderer @Inject constructor(
  private val features: Features
) {
  fun generateViewData(contact: Contact): NotesSectionView.ViewData {
    val notes = Notes.newestFirst(contact.note)
    return NotesSectionView.ViewData(
        notes = notes.take(MAX_NOTES_SHOWN),
        showAllNotes = notes.size > MAX_NOTES_SHOWN,
        canAddNote = features.isEnabled(CRM_NOTES)
    )
  }

  companion object {
    const val MAX_NOTES_SHOWN = 2
  }
}
