package com.squareup.ui.crm.cards

import com.squareup.protos.client.rolodex.Note

/** A customer's notes as the profile lists them. */
object Notes {
  /** The notes, the most recent first; notes without a time come last. */
  @JvmStatic fun newestFirst(notes: List<Note>): List<Note> =
    notes.sortedByDescending { it.occurred_at?.instant_usec ?: Long.MIN_VALUE }
}
