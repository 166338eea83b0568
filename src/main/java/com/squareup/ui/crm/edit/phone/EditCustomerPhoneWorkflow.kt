/*
 * Edits a PhoneNumber given as props and emits an edited copy: typing replaces only rawPhone,
 * picking a country replaces only countryCode. Its Boolean state is true while the list picker
 * runs as a child; tapping the country label sets it true, and any picker output sets it false.
 * The rendering pairs the row's screen with the picker's screen, or null while it is closed. No
 * state is snapshotted, so a restored workflow starts with the picker closed.
 */
package com.squareup.ui.crm.edit.phone

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.country.DefaultSupportedCountriesProvider
import com.squareup.listpicker.ListPickerItem
import com.squareup.listpicker.ListPickerModelProvider
import com.squareup.listpicker.ListPickerOutput
import com.squareup.listpicker.ListPickerViewModel
import com.squareup.listpicker.ListPickerViewModelSection
import com.squareup.listpicker.ListPickerWorkflow
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumber
import com.squareup.text.phone.number.RealPhoneNumberHelperFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.user.MerchantAccountStatusCountryCodeProvider
import com.squareup.util.Res
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Edits one phone number: the digits in place, the country through the list picker. Its state
 * says whether the country picker is open. Every change emits the whole new number.
 */
class EditCustomerPhoneWorkflow @Inject constructor(
  private val listPickerWorkflow: ListPickerWorkflow,
  @Suppress("UNUSED_PARAMETER") phoneNumberHelperFactory: RealPhoneNumberHelperFactory,
  private val res: Res,
  private val supportedCountriesProvider: DefaultSupportedCountriesProvider,
  private val merchantCountryCodeProvider: MerchantAccountStatusCountryCodeProvider
) : StatefulWorkflow<PhoneNumber, Boolean, PhoneNumber, EditCustomerPhoneRendering>() {

  /** The supported countries, the merchant's first; one instance, so the picker keeps its worker. */
  private val countryPicker = object : ListPickerModelProvider {
    // fromCallable defers building the list until the picker subscribes, so the merchant's country
    // is read at that moment rather than when this workflow is built.
    override fun provide(): Observable<ListPickerViewModel> = Observable.fromCallable {
      val countries = supportedCountriesProvider
          .getSupportedCountriesWithMerchantCountryFirst(merchantCountryCodeProvider.countryCode)
      ListPickerViewModel.Data.SingleSelection(
          actionBarTitle = ResourceString(R.string.address_country),
          noItemsText = ResourceString(R.string.list_picker_no_items),
          searchModel = ListPickerViewModel.SearchViewModel.Disabled,
          listHeader = null,
          sections = listOf(ListPickerViewModelSection.Selectable(listItems = countries.map {
            // Each item carries the country name as a resource and as resolved text, with the
            // CountryCode itself as the value a pick hands back.
            val name = CountryResources.countryName(it)
            ListPickerItem.Selectable(ResourceString(name), res.getString(name), it)
          }))
      )
    }
  }

  override fun initialState(
    props: PhoneNumber,
    snapshot: Snapshot?
  ): Boolean = false

  override fun render(
    renderProps: PhoneNumber,
    renderState: Boolean,
    context: RenderContext
  ): EditCustomerPhoneRendering {
    // The key "phone" keeps the same edit-text child across renders; each change emits the props
    // with only rawPhone replaced.
    val phone = context.renderEditText1(renderProps.rawPhone, "phone") { rawPhone ->
      action { setOutput(props.copy(rawPhone = rawPhone)) }
    }
    // Cancel closes the picker and keeps the country; a pick closes it and emits the new country.
    val dialog = if (renderState) {
      context.renderChild(listPickerWorkflow, countryPicker) { output ->
        action {
          state = false
          if (output is ListPickerOutput.ListItemSelected) {
            // The cast holds because every item countryPicker lists carries a CountryCode as its
            // value.
            setOutput(props.copy(countryCode = output.item.listItem as CountryCode))
          }
        }
      }
    } else {
      null
    }
    return EditCustomerPhoneRendering(
        EditCustomerPhoneScreen(
            renderProps.countryCode,
            phone,
            context.eventHandler { state = true }
        ),
        dialog
    )
  }

  override fun snapshotState(state: Boolean): Snapshot? = null
}
