/*
 * Connects the invoice-paid layout to its presenter. The constructor injects the presenter through
 * the component found on the context. onFinishInflate then looks up the text views and the
 * save-card button, and wires both button clicks to the presenter. The presenter holds the view
 * from attach to detach and fills it through setActionBar, setGlyph and setSaveCardVisible. Those
 * setters use the lateinit view fields, so they only work after inflation has finished.
 */
package com.squareup.ui.buyer.invoice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** The view of [InvoicePaidPresenter]. */
class InvoicePaidView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: InvoicePaidPresenter

  private lateinit var title: TextView
  private lateinit var subtitle: TextView
  private lateinit var glyphTitle: TextView
  private lateinit var glyphSubtitle: TextView
  private lateinit var saveCard: Button

  init {
    // Injection runs in the constructor, before inflation ends, so presenter is already set when
    // onFinishInflate wires the click listeners to it.
    Components.component(context, InvoicePaidScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    title = findViewById(R.id.invoice_paid_title)
    subtitle = findViewById(R.id.invoice_paid_subtitle)
    glyphTitle = findViewById(R.id.invoice_paid_glyph_title)
    glyphSubtitle = findViewById(R.id.invoice_paid_glyph_subtitle)
    saveCard = findViewById(R.id.invoice_paid_save_card)
    saveCard.setOnClickListener { presenter.onSaveCardClicked() }
    findViewById<Button>(R.id.invoice_paid_new_sale).setOnClickListener { presenter.onNewSaleClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // dropView runs before super so the presenter stops holding this view before it leaves the
    // window, mirroring takeView after super on attach.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBar(title: CharSequence, subtitle: CharSequence?) {
    this.title.text = title
    showText(this.subtitle, subtitle)
  }

  fun setGlyph(title: CharSequence, subtitle: CharSequence?) {
    glyphTitle.text = title
    showText(glyphSubtitle, subtitle)
  }

  fun setSaveCardVisible(visible: Boolean) {
    saveCard.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Only a null text hides the view, so the layout takes no space for a missing subtitle; an empty
   * string still leaves the view visible.
   */
  private fun showText(view: TextView, text: CharSequence?) {
    view.text = text
    view.visibility = if (text == null) View.GONE else View.VISIBLE
  }
}
