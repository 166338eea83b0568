package com.squareup.crm.profile.fieldhelp

import com.squareup.ui.model.resources.TextModel

/**
 * Input to a [FieldHelpDialogWorkflow].
 *
 * @param fieldName Text base used in the dialog title.
 * @param helpText Text base used in the dialog message.
 * @param learnMoreUrl URL that should be opened if the learn-more button was tapped. If unset,
 * learn more button will be omitted.
 */
data class FieldHelpDialogProps(
  val fieldName: TextModel<CharSequence>,
  val helpText: TextModel<CharSequence>,
  val learnMoreUrl: TextModel<CharSequence>? = null,
)
