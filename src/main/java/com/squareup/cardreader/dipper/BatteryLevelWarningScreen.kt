/*
 * A warning screen that shows the low-battery title and the reader's remaining battery percentage.
 * That percentage is the screen's only state, so it is the only value written to the parcel and
 * read back from it.
 */
package com.squareup.cardreader.dipper

import android.content.res.Resources
import android.os.Parcel
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen

/** A reader's battery fell below an alert level: what is left of it. */
class BatteryLevelWarningScreen(private val batteryPercentage: Int) : ConcreteWarningScreen() {
  override fun title(res: Resources) = res.getString(R.string.hud_charge_reader_low_title)

  override fun message(res: Resources): CharSequence =
    Phrase.from(res, R.string.reader_battery_percent_remaining)
        .put("percent", batteryPercentage)
        .format()

  /**
   * This must stay in step with CREATOR, which reads back exactly this one int.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeInt(batteryPercentage)

  companion object {
    @JvmField val CREATOR = PathCreator.fromParcel { BatteryLevelWarningScreen(it.readInt()) }
  }
}
