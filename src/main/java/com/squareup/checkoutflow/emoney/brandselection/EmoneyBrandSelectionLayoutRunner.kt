/*
 * Renders the eMoney brand selection screen into an inflated view: each call to showRendering
 * rebuilds the action bar, subtitle and brand rows from the current EmoneyBrandSelectionScreen and
 * routes taps back to the rendering's callbacks. Factory carries the injected money formatter into
 * each runner, and Binding ties the screen class to its layout, the RIGHT spot and that factory.
 */
package com.squareup.checkoutflow.emoney.brandselection

import android.view.Gravity.CENTER_VERTICAL
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.BrandSelection
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.BrandSelection.Enabled
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreen.EmoneyBrandRow
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.marin.widgets.BorderedLinearLayout
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyBuilder
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.account.view.LineRow
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.AbstractPosViewBuilder.Companion.bindLayout
import com.squareup.workflow.pos.AbstractPosViewBuilder.LayoutBinding
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner
import javax.inject.Inject

/** Screen for choosing which eMoney brand to pay with. */
internal class EmoneyBrandSelectionLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>
) : LayoutRunner<EmoneyBrandSelectionScreen> {

  /**
   * Views are looked up once when the runner is built and reused on every rendering.
   */
  private val context = view.context
  private val actionBar = view.findViewById<NohoActionBar>(R.id.stable_action_bar)
  private val container = view.findViewById<ViewGroup>(R.id.emoney_payment_selection_container)
  private val subtitle = view.findViewById<TextView>(R.id.emoney_brand_selection_subtitle)

  override fun showRendering(
    rendering: EmoneyBrandSelectionScreen,
    containerHints: ContainerHints
  ) {
    // Fills the amount placeholder of the title string with the formatted money, so the title
    // follows the rendering's amount.
    val formattedTitle =
      Phrase.from(context.getString(R.string.emoney_amount))
        .put("amount", moneyFormatter.format(rendering.money))
        .format()
        .toString()
    // The whole config is rebuilt each time so the back and check-balance commands point at the
    // latest rendering's callbacks.
    actionBar.config = (
      NohoActionBar.Config.Builder()
        .setTitle(FixedText(formattedTitle))
        .setUpButton(UpIcon.BACK_ARROW) { rendering.onBackPressed(Unit) }
        .setActionButton(
          style = NohoActionButtonStyle.SECONDARY,
          label = ResourceString(R.string.emoney_check_balance),
          command = { rendering.onCheckBalance(Unit) }
        )
        .build()
    )

    // When selection is not Enabled, the subtitle shows the minimum-amount message, filled with a
    // Money of 1 in the rendering's currency rather than the selection prompt.
    if (rendering.brandSelection is Enabled) {
      subtitle.setText(R.string.emoney_selection_subtitle)
    } else {
      subtitle.text = Phrase.from(context.getString(R.string.emoney_minimum_amount_message))
        .put("amount", moneyFormatter.format(MoneyBuilder.of(1, rendering.money.currency_code)))
        .format()
        .toString()
    }
    // Clearing first keeps repeated renderings from stacking duplicate rows; the brands list is
    // then re-added in order.
    container.removeAllViews()
    rendering.brands.forEach { brandRow ->
      val rowView = createEmoneyRow(brandRow, rendering.brandSelection)
      val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      container.addView(rowView, params)
    }
    // System back goes to the same callback as the up arrow.
    view.setBackHandler { rendering.onBackPressed(Unit) }
  }

  private fun createEmoneyRow(
    brandRow: EmoneyBrandRow,
    brandSelection: BrandSelection
  ): BorderedLinearLayout {
    // A row counts as enabled only when both the screen's selection and the brand itself allow it,
    // e.g. Enabled selection with brandRow.enabled false gives a disabled row with the disabled
    // label color.
    val optionEnabled = brandSelection is Enabled
    val rowEnabled = optionEnabled && brandRow.enabled
    val labelColorId = if (rowEnabled) R.color.title_color else R.color.title_color_disabled
    val row =
      LineRow.Builder(container.context)
        .setTitle(brandRow.stringID)
        .setWeight(MarketFont.Weight.MEDIUM)
        .setChevronVisibility(ChevronVisibility.IF_ENABLED)
        .setTitleTextSize(R.dimen.noho_text_size_body)
        .build()

    if (optionEnabled) {
      // The cast holds because this branch is reached only when brandSelection is Enabled; the
      // selected brand is passed back through onSelect.
      row.onClickDebounced { (brandSelection as Enabled).onSelect(brandRow.brand) }
    }
    // Padding is zeroed and the selector background applied only to enabled rows, so disabled rows
    // get no pressed state.
    row.setPadding(0, 0, 0, 0)
    if (rowEnabled) {
      row.setBackgroundResource(R.drawable.noho_selector_row_background)
    }
    row.isEnabled = rowEnabled
    row.setPreservedLabelTextColor(ContextCompat.getColor(context, labelColorId))
    // Each row is wrapped in a layout with top and bottom borders, vertically centered.
    return BorderedLinearLayout(row.context).apply {
      setHorizontalBorders(true, true)
      addView(row)
      gravity = CENTER_VERTICAL
    }
  }

  /**
   * Keeps the injected formatter so each inflated view gets a runner with it.
   */
  class Factory @Inject constructor(private val moneyFormatter: Formatter<Money>) {
    fun create(view: View): EmoneyBrandSelectionLayoutRunner {
      return EmoneyBrandSelectionLayoutRunner(view, moneyFormatter)
    }
  }

  /**
   * Registers EmoneyBrandSelectionScreen with its layout, shown in the RIGHT spot, building
   * runners through the factory.
   */
  class Binding(factory: Factory) : LayoutBinding by bindLayout(
      EmoneyBrandSelectionScreen::class,
      R.layout.emoney_brand_selection,
      ScreenHint(spot = Spots.RIGHT),
      runnerConstructor = { view -> factory.create(view) }
  )
}
