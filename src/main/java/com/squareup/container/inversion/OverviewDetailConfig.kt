package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

/** For OverviewDetailLayout: what configuration to use for these pieces of content? */
enum class OverviewDetailConfig {
  /** Default when no configuration is provided. */
  None,

  /** Show the overview pane. */
  Overview,

  /** Show the detail pane. */
  Detail,

  /** Show only a single view. */
  Single;

  companion object : ViewEnvironmentKey<OverviewDetailConfig>(OverviewDetailConfig::class) {
    /**
     * Environments without this key read None instead of throwing.
     */
    override val default: OverviewDetailConfig = None
  }
}
