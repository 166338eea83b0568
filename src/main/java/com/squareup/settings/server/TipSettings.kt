/*
 * Holds a merchant's tip configuration and supplies fallbacks for anything the server left unset.
 * The companion's from reads nullable Preferences flags, turns a null into false and a missing
 * calculation phase into post-tax, then passes the values positionally to the constructor. The
 * constructor normalizes custom percentages through cleanup, and init replaces a null Tipping with
 * a built, default-populated one. The smart-tipping and manual-entry getters can therefore read
 * tipping without null checks, preferring the server value and otherwise returning a companion
 * default.
 */
package com.squareup.settings.server

import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.server.account.TipOptionFactory
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.Tipping
import com.squareup.util.Percentage

/**
 * All the tip-related settings.
 */
open class TipSettings(
    open val isEnabled: Boolean,
    open val isUsingCustomPercentages: Boolean,
    open val isUsingCustomAmounts: Boolean,
    open val isUsingSeparateTippingScreen: Boolean,
    val tippingCalculationPhase: TippingCalculationPhase,
    customPercentages: List<Percentage>?,
    tipping: Tipping?,
    open val isPreAuthTippingRequired: Boolean
) {
  /**
   * Initialized before init runs. A null list, or one of any size other than
   * MAX_CUSTOM_PERCENTAGES, becomes DEFAULT_PERCENTAGES. For example, two server percentages yield
   * 15, 20 and 25.
   */
  open val customPercentages: List<Percentage> = cleanup(customPercentages)
  /**
   * Assigned once in init, never null afterwards.
   */
  val tipping: Tipping
  open val isUsingTipPreTax: Boolean
    get() = tippingCalculationPhase == TippingCalculationPhase.PRE_TAX_TIP_CALCULATION

  /**
   * Indicates how the entered tip should be applied to the payment.
   */
  enum class TippingCalculationPhase {
    PRE_TAX_TIP_CALCULATION,
    POST_TAX_TIP_CALCULATION
  }

  /**
   * Recomputed on every read: one TipOption per custom percentage, in order.
   */
  open val customPercentageOptions: List<TipOption>
    get() = customPercentages.map { TipOptionFactory.forPercentage(it) }
  open val smartTippingThresholdMoney: Money
    get() = tipping.smart_tipping_threshold_money ?: DEFAULT_SMART_TIPPING_THRESHOLD_MONEY
  /**
   * An empty server list is treated the same as an absent one and yields the default money
   * options.
   */
  open val smartTippingUnderThresholdOptions: List<TipOption>
    get() = tipping.smart_tipping_under_threshold_options.takeIf { it.isNotEmpty() }
        ?: DEFAULT_SMART_TIPPING_UNDER_THRESHOLD_OPTIONS
  open val smartTippingOverThresholdOptions: List<TipOption>
    get() = tipping.smart_tipping_over_threshold_options.takeIf { it.isNotEmpty() }
        ?: DEFAULT_SMART_TIPPING_OVER_THRESHOLD_OPTIONS

  open val manualTipEntryLargestMaxMoney: Money
    get() = tipping.manual_tip_entry_largest_max_money ?: DEFAULT_MANUAL_TIP_ENTRY_LARGEST_MAX_MONEY
  open val manualTipEntrySmallestMaxMoney: Money
    get() = tipping.manual_tip_entry_smallest_max_money
        ?: DEFAULT_MANUAL_TIP_ENTRY_SMALLEST_MAX_MONEY
  /**
   * Falls back to ONE_HUNDRED whenever fromNullableDouble returns null, as it does for a missing
   * server value.
   */
  open val manualTipEntryMaxPercentage: Percentage
    get() = Percentage.fromNullableDouble(tipping.manual_tip_entry_max_percentage)
        ?: DEFAULT_MANUAL_TIP_ENTRY_MAX_PERCENTAGE

  companion object {
    const val MAX_CUSTOM_PERCENTAGES = 3
    @JvmField val DEFAULT_PERCENTAGES: List<Percentage> = listOf(
        Percentage.FIFTEEN,
        Percentage.TWENTY,
        Percentage.TWENTY_FIVE)

    @JvmField val DEFAULT_SMART_TIPPING_UNDER_THRESHOLD_OPTIONS: List<TipOption> =
      listOf(
          TipOptionFactory.forMoney(MoneyBuilder.of(100, CurrencyCode.USD)),
          TipOptionFactory.forMoney(MoneyBuilder.of(200, CurrencyCode.USD)),
          TipOptionFactory.forMoney(MoneyBuilder.of(300, CurrencyCode.USD))
      )
    @JvmField val DEFAULT_SMART_TIPPING_OVER_THRESHOLD_OPTIONS: List<TipOption> =
      listOf(
          TipOptionFactory.forPercentage(Percentage.FIFTEEN),
          TipOptionFactory.forPercentage(Percentage.TWENTY),
          TipOptionFactory.forPercentage(Percentage.TWENTY_FIVE)
      )
    @JvmField val DEFAULT_SMART_TIPPING_THRESHOLD_MONEY: Money = MoneyBuilder.of(1000, CurrencyCode.USD)
    @JvmField val DEFAULT_MANUAL_TIP_ENTRY_SMALLEST_MAX_MONEY: Money = MoneyBuilder.of(300, CurrencyCode.USD)
    @JvmField val DEFAULT_MANUAL_TIP_ENTRY_LARGEST_MAX_MONEY: Money = MoneyBuilder.of(100000, CurrencyCode.USD)
    @JvmField val DEFAULT_MANUAL_TIP_ENTRY_MAX_PERCENTAGE: Percentage = Percentage.ONE_HUNDRED

    private fun cleanup(tips: List<Percentage>?): List<Percentage> {
      // An exact size match is required, so both longer and shorter lists are discarded whole
      // rather than trimmed or padded.
      return if (tips == null || tips.size != MAX_CUSTOM_PERCENTAGES) {
        DEFAULT_PERCENTAGES
      } else {
        tips
      }
    }

    /**
     * Builds [TipSettings] from the server preferences.
     */
    @JvmStatic
    fun from(
      prefs: Preferences,
      tipping: Tipping?,
      preAuthTippingRequired: Boolean
    ): TipSettings {
      // Feeds the isUsingCustomAmounts argument. A missing tipping_enabled forces false. Otherwise
      // the manual-entry flag decides, defaulting to false, even when tipping_enabled is false.
      val enabled = if (prefs.tipping_enabled == null) {
        false
      } else {
        prefs.tipping_use_manual_tip_entry ?: false
      }
      // valueOf throws IllegalArgumentException for a name that matches no constant. Only a null
      // phase falls back to post-tax.
      val tippingCalculationPhase = prefs.tipping_calculation_phase
          ?.let { TippingCalculationPhase.valueOf(it) }
          ?: TippingCalculationPhase.POST_TAX_TIP_CALCULATION
      // Arguments are positional and must follow the constructor's parameter order.
      return TipSettings(
          prefs.tipping_enabled ?: false,
          prefs.tipping_use_custom_percentages ?: false,
          enabled,
          prefs.use_separate_tipping_screen ?: false,
          tippingCalculationPhase,
          TipHelper.getCustomTippingPercentages(prefs),
          tipping,
          preAuthTippingRequired
      )
    }
  }

  /**
   * Runs after the customPercentages initializer. A null tipping becomes an empty built Tipping
   * with populateDefaults applied.
   */
  init {
    this.tipping = tipping
      ?: Tipping.Builder().build().populateDefaults()
  }
}
