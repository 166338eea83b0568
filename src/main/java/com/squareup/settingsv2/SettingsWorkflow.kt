package com.squareup.settingsv2

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The primary Settings [Workflow].
 */
interface SettingsWorkflow : Workflow<SettingsProps, SettingsOutput, Map<PosLayering, Screen<*, *>>>
