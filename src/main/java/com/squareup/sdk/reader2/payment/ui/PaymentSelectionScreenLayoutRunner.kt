/*
 * Shows a payment amount, a title and a vertical list of option buttons, and sends back-arrow
 * taps, system back presses and option taps to callbacks carried by the rendering. The companion's
 * workflow view factory inflates the layout and builds the runner once. After that, showRendering
 * runs for each new rendering: it rebinds the text and installs a fresh list adapter. The adapter
 * turns each text model into a button label and passes the tapped row's index to the rendering's
 * handler.
 */
package com.squareup.sdk.reader2.payment.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.SelectionScreen
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.setBackPressedHandler

/**
 * A [LayoutRunner] for [PaymentScreen.SelectionScreen]s.
 */
internal class PaymentSelectionScreenLayoutRunner(
  private val view: View,
) : LayoutRunner<SelectionScreen> {

  private val amountView: TextView = view.findViewById(R.id.sqrsdk2_amount)
  private val backButton: ImageView = view.findViewById(R.id.sqrsdk2_back_button)
  private val titleView: TextView = view.findViewById(R.id.sqrsdk2_title_text)
  private val optionsView: RecyclerView = view.findViewById(R.id.sqrsdk2_selection_options)

  private val titleTextColor: Int

  /**
   * Resolves the theme's title text style, reads its text color and tints the back arrow with it,
   * so the arrow matches the title text.
   */
  init {
    val styleValues = view.context.theme.obtainStyledAttributes(
      intArrayOf(
        android.R.attr.titleTextStyle,
        R.attr.readerSdkInfoIconColor,
        R.attr.readerSdkSuccessIconColor,
        R.attr.readerSdkErrorIconColor
      )
    )

    // Index 0 is titleTextStyle in the attribute array above; the result is 0 when the theme does
    // not set it.
    val titleTextStyleId = styleValues.getResourceId(0, 0)
    val titleTestAppearanceValues =
      view.context.theme.obtainStyledAttributes(
        titleTextStyleId,
        intArrayOf(android.R.attr.textColor)
      )
    // Falls back to the library's dark gray when the resolved style has no textColor.
    titleTextColor =
      titleTestAppearanceValues.getColor(
        0,
        ContextCompat.getColor(view.context, R.color.sqrsdk2_text_color_dark_gray)
      )
    backButton.imageTintList = ColorStateList.valueOf(titleTextColor)

    // The RecyclerView cannot lay out any option rows until it has a layout manager; this one
    // stacks rows vertically.
    optionsView.layoutManager = LinearLayoutManager(view.context)
  }

  override fun showRendering(
    rendering: SelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    amountView.text = rendering.formattedAmount
    titleView.text = rendering.title.evaluate(view.context)

    // The listener is replaced on every render, so a tap always reaches the latest rendering's
    // onBack and not one captured earlier.
    backButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onBack()
        }
      })
    // A system back press does the same thing as the on-screen back arrow.
    view.setBackPressedHandler { rendering.onBack() }

    // A new adapter is made for every rendering, so all rows are rebound from the current options
    // and handler, even when the options are unchanged.
    optionsView.adapter = OptionsAdapter(rendering.options, rendering.handler)
  }

  companion object :
    ViewFactory<SelectionScreen> by LayoutRunnerViewFactory(
      SelectionScreen::class,
      R.layout.payment_selection_screen_view,
      ::PaymentSelectionScreenLayoutRunner
    )

  /**
   * A row's index in options is the value handed to onSelected; for example, tapping the third
   * button calls onSelected(2).
   */
  class OptionsAdapter(
    private val options: List<TextModel<CharSequence>>,
    val onSelected: (Int) -> Unit
  ) : RecyclerView.Adapter<OptionsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
      // The root of the item layout must be a Button, or this cast throws.
      val view =
        LayoutInflater.from(parent.context)
          .inflate(R.layout.payment_selection_option_item, parent, false) as Button
      return OptionsViewHolder(view) { onSelected(it) }
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
      val text = options[position]
      // The text model is evaluated against the row's context on each bind and turned into a plain
      // String, which drops any spans.
      holder.bind(text.evaluate(holder.view.context).toString())
    }

    override fun getItemCount(): Int {
      return options.size
    }
  }

  /**
   * The click listener is attached once, when the holder is created, and looks up the position
   * only at click time. A recycled holder therefore reports the row it currently shows.
   */
  class OptionsViewHolder(val view: Button, onViewClicked: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    init {
      view.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            // RecyclerView returns NO_POSITION (-1) here while the holder's position is unknown.
            onViewClicked(adapterPosition)
          }
        })
    }

    /**
     * Only the label changes on rebind; the click wiring stays as it was set in init.
     */
    fun bind(label: String) {
      view.text = label
    }
  }
}
