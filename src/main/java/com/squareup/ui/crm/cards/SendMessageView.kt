/*
 * Shows the message field, an add-coupon control and the chosen coupon's line, under an action bar
 * that the presenter configures. The view injects its presenter when constructed and finds its
 * children after inflation. It wires the coupon taps and attaches to the presenter, and only then
 * starts watching the field, so each edit reaches the presenter as the full current text. The
 * presenter pushes state back through setMessage, setAddCouponVisible, showCoupon and
 * setActionBarConfig.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

/** The message field, and the coupon going with it (added or removed from here). */
class SendMessageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: SendMessageScreen.Presenter

  private lateinit var actionBar: MarinActionBar
  private lateinit var message: EditText
  private lateinit var addCoupon: View
  private lateinit var coupon: TextView

  init {
    // Injection happens in the initializer so presenter is set before onFinishInflate uses it.
    Components.component(context, SendMessageScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    message = findViewById(R.id.crm_send_message_text)
    addCoupon = findViewById(R.id.crm_send_message_add_coupon)
    coupon = findViewById(R.id.crm_send_message_coupon)
    addCoupon.setOnClickListener { presenter.onAddCouponClicked() }
    // Tapping the coupon line removes the coupon rather than opening it.
    coupon.setOnClickListener { presenter.onRemoveCouponClicked() }
    // Attached before the text watcher is added, so the draft that the presenter's onLoad restores
    // through setMessage is not echoed back as an edit.
    presenter.takeView(this)
    message.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
      // Passes the whole text after each change, not just the part that changed.
      override fun afterTextChanged(s: Editable) = presenter.onMessageChanged(s.toString())
    })
  }

  override fun onDetachedFromWindow() {
    // Detaching before the superclass call stops the presenter from updating a view that is
    // leaving.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
  }

  fun setMessage(text: String?) {
    // Null clears the field. Once the watcher is attached, this call also fires onMessageChanged
    // with the new text.
    message.setText(text)
  }

  fun setAddCouponVisible(visible: Boolean) {
    addCoupon.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /** The chosen coupon's line (tapping removes it), or none. */
  fun showCoupon(text: CharSequence?) {
    coupon.text = text
    // Visibility follows the text, so a null coupon both clears the line and hides it.
    coupon.visibility = if (text == null) View.GONE else View.VISIBLE
  }
}
