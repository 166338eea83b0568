package com.squareup.accessibility.pin

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * This interface requires the tutorial workflow to take no input and exit with no result.
 */
interface AccessiblePinTutorialWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
