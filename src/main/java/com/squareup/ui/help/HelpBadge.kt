package com.squareup.ui.help

import javax.inject.Inject

/** The badge of the help applet, counting what the seller hasn't seen; members come with callers. */
interface HelpBadge {
  /** For builds without the help applet. */
  class NoHelpBadge @Inject constructor() : HelpBadge
}
