package com.squareup.settingsv2

/**
 * A [SettingsCategory] that every Settings app shows, such as [ListBaselineCategory].
 */
public sealed class BaselineCategory : SettingsCategory()
