package com.squareup.teammanagement.auth.lockscreen

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The lock screen an employee unlocks with a passcode: its screens by layer, or null when it shows
 * none.
 */
interface LockScreenWorkflow : Workflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>?>
