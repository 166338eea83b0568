package com.squareup.teamapplet

/**
 * Output events from the team applet workflow.
 */
sealed class TeamAppletOutput {
  /**
   * The only output case; as an object it carries no data.
   */
  object NoOp : TeamAppletOutput()
}
