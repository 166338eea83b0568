/*
 * Declares a workflow type that takes TipProps, emits TipOutput and renders a legacy Screen.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface TipWorkflow : Workflow<TipProps, TipOutput, Screen<*, *>>
