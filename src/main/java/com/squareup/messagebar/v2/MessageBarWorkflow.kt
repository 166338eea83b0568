package com.squareup.messagebar.v2

import com.squareup.workflow1.Workflow

/**
 * Renders the message bars shown above the main container's body, or null when the app shows
 * the older reader message bar (see [com.squareup.posbarscontainer.PosBarsContainer]) instead.
 */
interface MessageBarWorkflow : Workflow<Unit, Nothing, Any?>
