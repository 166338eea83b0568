package com.squareup.checkoutflow.separatetender

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The split screens: the seller splits the bill evenly or by a custom amount, or cancels tenders
 * already taken.
 */
interface SeparateTenderV2Workflow :
  Workflow<SeparateTenderInput, SeparateTenderResult, Map<PosLayering, Screen<*, *>>>
