package com.squareup.settingsv2

/**
 * One row of a [ListBaselineCategory]: a [PageEntry], a [DialogEntry] or an [InlineWorkflowEntry].
 */
public abstract class SettingsEntry
