/*
 * Workflow type for picking a tender that renders legacy Screen values.
 */
package com.squareup.checkoutflow.selecttender

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface SelectTenderWorkflow :
  Workflow<SelectTenderInput, SelectTenderResult, Screen<*, *>>
