package com.squareup.cardreader.dipper

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_CHARGING
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_DISCHARGING
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_LOW_CRITICAL
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowWarningScreen
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType
import com.squareup.cardreaders.BatteryLevel
import com.squareup.cardreaders.BatteryLevel.CHARGING
import com.squareup.cardreaders.BatteryLevel.CRITICAL
import com.squareup.cardreaders.BatteryLevel.DEAD
import com.squareup.cardreaders.BatteryLevel.FULL
import com.squareup.cardreaders.BatteryLevel.HIGH
import com.squareup.cardreaders.BatteryLevel.LOW
import com.squareup.cardreaders.BatteryLevel.MID
import com.squareup.cardreaders.BatteryLevel.UNKNOWN
import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.BatteryState.HasBattery
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderType
import com.squareup.cardreaders.CardreaderType.R12
import com.squareup.cardreaders.CardreaderType.R12C
import com.squareup.cardreaders.CardreaderType.R6
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.batteryState
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.cardreader.BatteryLevelToaster
import com.squareup.ui.main.errors.ConcreteWarningScreens
import com.squareup.util.Res
import dagger.Lazy
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.flow.Flow
import shadow.mortar.MortarScope

@SingleIn(ActivityScope::class)
class ReaderBatteryStatusHandler @Inject constructor(
  private val batteryToaster: BatteryLevelToaster,
  private val res: Res,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val flow: Lazy<Flow>,
  private val cardreaders: Cardreaders
) {

  private abstract inner class HudBatteryHelper internal constructor() {

    internal abstract val errorScreenType: ReaderWarningType

    abstract val batteryNormalText: CharSequence

    internal abstract val charging: Int

    internal abstract val fullBattery: Int

    internal abstract val highBattery: Int

    internal abstract val midBattery: Int

    internal abstract val lowBattery: Int

    val batteryLowText: CharSequence
      get() = res.getString(R.string.hud_charge_reader_low_title)

    val batteryDeadText: CharSequence
      get() = res.getString(R.string.hud_charge_reader_dead_title)

    val chargingText: CharSequence
      get() = res.getString(R.string.hud_charge_reader_charging_title)
  }

  private val r6Helper = object : HudBatteryHelper() {

    override val charging: Int
      get() = R.drawable.icon_audio_reader_charging_battery_120

    override val fullBattery: Int
      get() = R.drawable.icon_audio_reader_full_battery_120

    override val highBattery: Int
      get() = R.drawable.icon_audio_reader_high_battery_120

    override val midBattery: Int
      get() = R.drawable.icon_audio_reader_mid_battery_120

    override val lowBattery: Int
      get() = R.drawable.icon_audio_reader_low_battery_120

    override val errorScreenType: ReaderWarningType
      get() = ReaderWarningType.R6_LOW_BATTERY

    override val batteryNormalText: CharSequence
      get() = res.getString(R.string.hud_chip_reader_connected)
  }

  private val r12Helper = object : HudBatteryHelper() {

    override val charging: Int
      get() = R.drawable.icon_r12_reader_charging_battery_120

    override val fullBattery: Int
      get() = R.drawable.icon_r12_reader_full_battery_120

    override val highBattery: Int
      get() = R.drawable.icon_r12_reader_high_battery_120

    override val midBattery: Int
      get() = R.drawable.icon_r12_reader_mid_battery_120

    override val lowBattery: Int
      get() = R.drawable.icon_r12_reader_low_battery_120

    override val errorScreenType: ReaderWarningType
      get() = ReaderWarningType.R12_LOW_BATTERY

    override val batteryNormalText: CharSequence
      get() = res.getString(R.string.hud_contactless_chip_reader_connected)
  }

  /**
   * Per reader, whether the low battery warning screen was shown on the last critical battery
   * update. Critical updates alternate between showing the warning screen and a toast.
   */
  private val haveShownLowBatteryScreen = LinkedHashMap<CardreaderIdentifier, Boolean>()

  fun initialize(scope: MortarScope) {
    // Both subscriptions are disposed when the scope exits.
    subscribeCardReaderLowBatteryInfo().disposeOnExit(scope)
    subscribeCardReaderChargingInfo().disposeOnExit(scope)
  }

  fun toastBatteryLevelIfLow(cardreader: Cardreader): Boolean {
    val batteryState: BatteryState? = cardreader.batteryState()
    // && short-circuits, so the toast is attempted only when the level is LOW. Any other level
    // returns false without showing anything.
    return batteryState is HasBattery && batteryState.batteryLevel == LOW &&
        toastBatteryLevel(cardreader)
  }

  fun toastBatteryLevel(cardreader: Cardreader): Boolean {
    return if (cardreader is Connected.ConnectedSmart) {
      toastBatteryLevel(cardreader)
    } else {
      false
    }
  }

  /**
   * Returns true when a screen was requested, the toaster's result when a toast was attempted, and
   * false when the reader has no battery.
   */
  private fun toastBatteryLevel(cardReader: Connected.ConnectedSmart): Boolean {
    when (val batteryState = cardReader.batteryState) {
      is HasBattery -> {
        val level: BatteryLevel = batteryState.batteryLevel

        var subtext: CharSequence? = null
        val text: CharSequence
        val iconResId: Int
        val identifier = cardReader.identifier
        // The helper is resolved before the level is checked, so any reader type other than R6,
        // R12 or R12C throws even for DEAD and CRITICAL.
        val helper = getHelper(cardReader.type)
        when (level) {
          DEAD -> {
            flow.get().set(ConcreteWarningScreens.DeadReaderBattery)
            return true
          }
          CRITICAL -> {
            // Critical updates alternate per reader, with the warning screen first and then the
            // toast. Seeding false here is what makes the non-null assertion below hold.
            if (!haveShownLowBatteryScreen.containsKey(identifier)) {
              haveShownLowBatteryScreen[identifier] = false
            }
            val haveShown = haveShownLowBatteryScreen[identifier]!!
            if (haveShown) {
              haveShownLowBatteryScreen[identifier] = false
              return batteryToaster.toast(
                  helper.batteryLowText,
                  res.getString(R.string.hud_charge_reader_message),
                  helper.lowBattery
              )
            } else {
              haveShownLowBatteryScreen[identifier] = true
              val warningScreenParameters = ReaderWarningParameters.Builder()
                .warningType(helper.errorScreenType)
                .build()
              readerIssueScreenRequestSink.requestReaderIssueScreen(
                  ShowWarningScreen(warningScreenParameters)
              )
              return true
            }
          }
          CHARGING -> {
            text = helper.chargingText
            iconResId = helper.charging
          }
          FULL -> {
            text = helper.batteryNormalText
            iconResId = helper.fullBattery
          }
          HIGH -> {
            text = helper.batteryNormalText
            iconResId = helper.highBattery
          }
          MID -> {
            text = helper.batteryNormalText
            iconResId = helper.midBattery
          }
          LOW -> {
            text = helper.batteryLowText
            subtext = res.getString(R.string.hud_charge_reader_message)
            iconResId = helper.lowBattery
          }
          // Callers must not pass a reader whose level is UNKNOWN.
          UNKNOWN -> throw IllegalStateException("Invalid BatteryLevel: $level")
        }
        return batteryToaster.toast(text, subtext, iconResId)
      }
      else -> return false
    }
  }

  /**
   * Want to show the alert screen in 3 scenarios:
   * 1. when battery goes below 20%
   * 2. when battery goes below 10%
   * 3. when battery goes below 5%
   * In each situation, only show battery low if the battery is going down. If you reconnected the
   * reader and the battery is only 3% full (but hasn't gone down since being connected,) don't
   * show battery low the second time.
   */
  private fun subscribeCardReaderLowBatteryInfo(): Disposable {
    return cardreaders.cardreadersState
        .flatMapIterable { it.allCardreaders }
        .ofType(Connected.ConnectedSmart::class.java)
        .filter { cardreader ->
          if (cardreader.type == R12 || cardreader.type == R12C) {
            // Only R12 and R12C readers that report a battery and are discharging or low critical
            // feed the threshold alerts. This check also makes the cast below safe.
            if (cardreader.batteryState !is HasBattery) {
              return@filter false
            }
            val hasBattery = cardreader.batteryState as HasBattery
            // Filter unknown battery percentages
            if (hasBattery.batteryPercentage < 0) {
              return@filter false
            }
            val batteryMode = hasBattery.batteryStatus

            (batteryMode == BATTERY_MODE_DISCHARGING || batteryMode == BATTERY_MODE_LOW_CRITICAL)
          } else {
            false
          }
        }
        .groupBy { it.identifier }
        .flatMap { byIdentifier ->
          byIdentifier.map { cardreader ->
            (cardreader.batteryState as HasBattery).batteryPercentage
          }
              .distinctUntilChanged()
              .scan(0) { oldBatteryValue, newBatteryValue ->
                for (threshold in lowBatteryAlertThresholds) {
                  // If we've crossed an alert threshold, show the alert.
                  if (threshold in newBatteryValue..oldBatteryValue - 1) {
                    flow.get().set(BatteryLevelWarningScreen(newBatteryValue))
                    break
                  }
                }

                // The accumulator is the filtered value, not the raw reading. From a seed of 0, a
                // first reading of 1 to 4 leaves the accumulator at 0, so later drops below it
                // cannot alert until a reading 5 or more above it arrives.
                filterBatteryNoiseIncrease(oldBatteryValue, newBatteryValue)
              }
        }
        .subscribe()
  }

  // This is to avoid a case in which battery fluctuates from 9 -> 8 -> 9 -> 8, in which we would
  // show low battery twice because that goes through the threshold in each direction.
  // So we "wait" to let the battery recover. If it did recover, and it gets below 10 again,
  // show low battery again. Pro: prevents showing low battery twice in a row. Con: low battery
  // may not be shown each time it falls below a threshold, particularly if the battery is fluctuating
  private val lowBatteryAlertThresholds = intArrayOf(5, 10, 20)

  /**
   * When the battery changes from (`oldBatteryValue`) to (`newBatteryValue`), returns
   * newBatteryValue UNLESS it has only increased a little bit, in which case it ignores the
   * increase (returning `oldBatteryValue`) because it's likely a fluctuation.
   */
  private fun filterBatteryNoiseIncrease(
    oldBatteryValue: Int,
    newBatteryValue: Int
  ): Int {
    // A rise of 1 to 4 is dropped: old 8, new 9 stays 8, so the later 9 to 8 step spans the empty
    // range 8..7 and does not alert again. A rise of 5 or more is kept: 8 to 13 is accepted, and a
    // following 9 crosses 10 again.
    val batteryIncreased = newBatteryValue > oldBatteryValue
    return if (batteryIncreased && newBatteryValue - oldBatteryValue < BATTERY_NOISE_THRESHOLD) {
      oldBatteryValue
    } else {
      newBatteryValue
    }
  }

  private fun subscribeCardReaderChargingInfo(): Disposable {
    return cardreaders.cardreadersState
        .flatMapIterable { it.allCardreaders }
        .ofType(Connected.ConnectedSmart::class.java)
        .filter { cardReader -> cardReader.batteryState is HasBattery }
        .groupBy { it.identifier }
        .flatMap { byIdentifier ->
          // Only emit when the battery state changes to the charging state.
          byIdentifier.distinctUntilChanged { cardReader -> cardReader.batteryState }
              .filter { (it.batteryState as HasBattery).batteryStatus == BATTERY_MODE_CHARGING }
        }
        .subscribe { cardReader -> toastBatteryLevel(cardReader) }
  }

  private fun getHelper(cardreaderType: CardreaderType): HudBatteryHelper {
    return when (cardreaderType) {
      R6 -> r6Helper
      R12, R12C -> r12Helper
      else -> throw IllegalStateException("Unknown type: $cardreaderType")
    }
  }

  companion object {
    /**
     * A battery increase smaller than this, in percentage points, is treated as noise.
     */
    private const val BATTERY_NOISE_THRESHOLD = 5
  }
}
