/*
 * Declares the staff-assignment workflow's types: AssignStaffProps in, AssignStaffOutput out,
 * LayerRendering as rendering.
 */
package com.squareup.staff.assign

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface AssignStaffWorkflow : Workflow<AssignStaffProps, AssignStaffOutput, LayerRendering>
