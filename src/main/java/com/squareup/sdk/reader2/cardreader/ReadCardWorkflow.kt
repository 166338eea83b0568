package com.squareup.sdk.reader2.cardreader

import com.squareup.workflow1.Workflow

/**
 * Handles the details of reading a card over swipe or insert.
 */
interface ReadCardWorkflow : Workflow<Unit, ReadCardOutput, ReadCardRendering>
