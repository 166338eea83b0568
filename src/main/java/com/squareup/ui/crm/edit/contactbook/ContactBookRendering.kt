package com.squareup.ui.crm.edit.contactbook

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/** The contact book card: a [title], its [content] and a close button. */
data class ContactBookRendering(
  val title: TextModel<CharSequence>,
  val content: ContactBookRenderingContent,
  val onClose: () -> Unit
) : LayerRendering

sealed class ContactBookRenderingContent {
  /** The device has no contacts at all. */
  object NoContacts : ContactBookRenderingContent()

  /** A search bar over the [contacts] that match it. */
  data class Contacts(
    val queryBar: WorkflowEditableText,
    val contacts: List<ContactData>,
    val onSelectContact: (ContactData) -> Unit
  ) : ContactBookRenderingContent()
}
