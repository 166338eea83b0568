/*
 * Workflow type that takes selection props, emits a selection output and renders legacy screens.
 */
package com.squareup.buyer.language

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface BuyerLanguageSelectionWorkflow :
  Workflow<BuyerLanguageSelectionProps, BuyerLanguageSelectionOutput, Screen<*, *>>
