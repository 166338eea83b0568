/*
 * Describes a progress screen as a rendering with one of three states (loading, failed or
 * succeeded) and a callback that receives the user's back, primary and secondary actions. The
 * companion supplies the keys under which the same rendering can be shown, either as a detail
 * screen or as a sheet.
 */
package com.squareup.balance.core.progressscreen

import androidx.annotation.StringRes
import com.squareup.util.ViewString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class BizBankProgressScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  /**
   * Only the three nested subclasses can be state values, so a `when` over them can cover every
   * case.
   */
  sealed class ScreenData {
    data class Loading(@StringRes val message: Int) : ScreenData()
    data class Failed(
      val title: ViewString,
      val message: ViewString,
      @StringRes val primaryButtonText: Int,
      @StringRes val secondaryButtonText: Int = -1
    ) : ScreenData()

    data class Succeeded(
      @StringRes val actionBarText: Int = -1,
      @StringRes val title: Int = -1,
      @StringRes val message: Int = -1,
      @StringRes val primaryButtonText: Int,
      @StringRes val secondaryButtonText: Int = -1,
      @StringRes val helpText: Int = -1,
      val messageArgs: Map<String, String> = emptyMap()
    ) : ScreenData()
  }

  sealed class Event {
    object GoBack : Event()
    object PrimaryAction : Event()
    object SecondaryAction : Event()
  }

  companion object {
    /**
     * The detail and sheet keys differ only in their suffix, which keeps them distinct for the
     * same screen class.
     */
    val DETAIL_KEY = Screen.Key<BizBankProgressScreen, Nothing>(BizBankProgressScreen::class.java.name + "-detail")
    val SHEET_KEY = Screen.Key<BizBankProgressScreen, Nothing>(BizBankProgressScreen::class.java.name + "-sheet")
    val KEY = BizBankProgressScreen::class.asLegacyScreenKey()
  }
}
