package com.squareup.crm.profile.fieldhelp

/**
 * Events emitted to the parent workflow by a [FieldHelpDialogWorkflow].
 */
sealed class FieldHelpDialogOutput {
  /** Emitted when the learn-more button in a dialog was tapped. */
  object LearnMoreTapped : FieldHelpDialogOutput()

  /** Emitted when the dialog was dismissed for any reason. */
  object DialogDismissed : FieldHelpDialogOutput()
}
