package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** Takes a card number keyed in by the seller, or lets them go back. */
interface ManualCardEntryWorkflow :
  Workflow<ManualCardEntryProps, ManualCardEntryOutput, LayerRendering>
