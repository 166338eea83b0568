package com.squareup.settingsv2

/**
 * Settings can exit for one of the following reasons.
 * <p>
 * - [Exit] represents the settings exiting.
 * - [OpenDrawer] represents the case in which the drawer should be opened.
 */
public sealed class SettingsOutput {
  /**
   * Neither case carries data, so a `when` over this class needs just these two branches.
   */
  public object Exit : SettingsOutput()
  public object OpenDrawer : SettingsOutput()
}
