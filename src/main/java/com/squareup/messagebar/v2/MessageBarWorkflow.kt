package com.squareup.messagebar.v2

/** The workflow that renders the message bar across the top of the app's screens. */
interface MessageBarWorkflow
