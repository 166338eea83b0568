/*
 * Renders a BuyerCartScreen into the inflated buyer cart layout under Robolectric and reads the
 * cart rows by creating and binding each one from the RecyclerView's adapter. It then clicks the
 * confirm button. The screen's event callback appends to a local list, which the final check
 * compares with the single expected event.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow1.ui.ViewEnvironment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The buyer sees the total, then each cart line with its quantity, and confirms to pay. */
@RunWith(RobolectricTestRunner::class)
class BuyerCartLayoutRunnerTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Test fun showsTheTotalAndEachLineAndConfirms() {
    // The FrameLayout is passed only as a parent for layout params and is not attached.
    // setContentView attaches the view to the activity.
    val view = LayoutInflater.from(activity).inflate(R.layout.buyer_cart_layout, FrameLayout(activity), false)
    activity.setContentView(view)
    val events = mutableListOf<BuyerCheckoutEvent>()
    BuyerCartLayoutRunner(view).showRendering(
        BuyerCartScreen(
            Locale.US,
            listOf(DisplayItem(client_id = "1", name = "Coffee", quantity = 3), DisplayItem(client_id = "2", name = "Tea", quantity = 1)),
            false,
            FixedText("Confirm and pay"),
            FixedText("$7.00"),
            { events += it }
        ),
        ViewEnvironment()
    )
    // Drains the main looper so any work the runner posted has run before the views are read.
    shadowOf(Looper.getMainLooper()).idle()

    val cart = view.findViewById<RecyclerView>(R.id.cart_recycler)!!
    val adapter = cart.adapter!!
    // Rows are built by hand rather than waiting for a layout pass, so every position is read.
    // Position 0 is the total row, and the cart lines follow in item order.
    val rows = (0 until adapter.itemCount).map { position ->
      adapter.createViewHolder(cart, adapter.getItemViewType(position))
          .also { adapter.bindViewHolder(it, position) }
          .itemView
    }
    assertEquals("$7.00", rows[0].findViewById<TextView>(R.id.total)!!.text.toString())
    // Coffee with quantity 3 shows "×3", while Tea with quantity 1 shows an empty quantity, which
    // leaves only the joining space.
    assertEquals(
        listOf("Coffee ×3", "Tea "),
        rows.drop(1).map {
          "${it.findViewById<TextView>(R.id.buyer_cart_item_name)!!.text} ${it.findViewById<TextView>(R.id.buyer_cart_item_quantity)!!.text}"
        }
    )

    view.findViewById<Button>(R.id.confirm_and_pay_button)!!.performClick()
    // Idles again so a click handled through a posted task has reached the events list before the
    // check.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(BuyerCheckoutEvent.OnConfirmAndPayClicked), events)
  }
}
