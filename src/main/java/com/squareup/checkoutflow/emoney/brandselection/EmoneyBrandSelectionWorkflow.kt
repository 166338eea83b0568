/*
 * Workflow contract that maps brand selection props to output events and legacy Screen renderings.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface EmoneyBrandSelectionWorkflow :
  Workflow<EmoneyBrandSelectionProps, EmoneyBrandSelectionOutput, Screen<*, *>>
