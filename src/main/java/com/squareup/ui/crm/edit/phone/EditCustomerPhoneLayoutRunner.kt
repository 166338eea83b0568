/*
 * Binds an EditCustomerPhoneScreen rendering to the crm_edit_customer_phone layout: the country
 * label and number row are looked up once when the view is built, and each rendering then updates
 * them. The companion object registers the layout and this runner's constructor with the view
 * builder.
 */
package com.squareup.ui.crm.edit.phone

import android.text.InputType
import android.view.View
import com.squareup.address.CountryResources
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the country's calling code (tap it to pick another country) beside the number field. */
class EditCustomerPhoneLayoutRunner(view: View) : LayoutRunner<EditCustomerPhoneScreen> {
  private val country = view.findViewById<NohoLabel>(R.id.crm_edit_phone_country)
  private val phone = view.findViewById<NohoEditRow>(R.id.crm_edit_phone_number).apply {
    // The phone input type is set once, when the view is built, not on each rendering.
    inputType = InputType.TYPE_CLASS_PHONE
  }

  override fun showRendering(
    rendering: EditCustomerPhoneScreen,
    viewEnvironment: ViewEnvironment
  ) {
    country.text = "+${CountryResources.phoneCode(rendering.countryCode)}"
    // The listener is replaced on every rendering, so a tap always calls the latest rendering's
    // callback.
    country.setOnClickListener { rendering.onCountryClicked() }
    phone.setWorkflowText(rendering.phone)
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    EditCustomerPhoneScreen::class,
    R.layout.crm_edit_customer_phone,
    runnerConstructor = ::EditCustomerPhoneLayoutRunner
  )
}
