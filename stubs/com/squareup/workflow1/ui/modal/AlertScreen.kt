// Stand-in for the workflow library (ui): AlertScreen, the rendering of an alert shown over other renderings.
package com.squareup.workflow1.ui.modal

/** An alert, shown by whichever container the view registry binds to [AlertContainerScreen]. */
class AlertScreen
