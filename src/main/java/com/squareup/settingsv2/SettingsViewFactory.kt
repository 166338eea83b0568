package com.squareup.settingsv2

import com.squareup.workflow.pos.PosViewBuilder

/** A PosViewBuilder that specifies that it builds views for the rendering of SettingsWorkflow */
interface SettingsViewFactory : PosViewBuilder
