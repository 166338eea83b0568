package com.squareup.messages.ui.home

/**
 * Output from the [MessagesWorkflow], used to open the applets drawer, and when
 * the entire messages workflow is being exited.
 */
sealed class MessagesOutput {

  // Indicates that the Applets Drawer should be opened.
  object OpenAppletsDrawer : MessagesOutput()

  /**
   * Emitted when the whole Messages workflow finishes, not for drawer opening.
   */
  object Exit : MessagesOutput()
}
