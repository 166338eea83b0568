package com.squareup.settingsv2

/** What an [InlineWorkflowEntry]'s workflow tells the settings page. */
public sealed class SettingsInlineEntryOutput
