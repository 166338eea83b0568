/*
 * A custom LinearLayout address form that inflates its own children and hands itself to an
 * activity-scoped AddressLayoutRunner while it is attached. Dagger injects the runner during
 * construction. onFinishInflate finds the fields and wires the country and state fields to open
 * picker screens through Flow. Between attach and detach, the runner writes the seller's picks
 * back into the fields. Setting country relabels the country field and clears the state.
 */
package com.squareup.address

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.CountryCode
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import javax.inject.Inject
import shadow.flow.Flow

/**
 * A postal address form: street, apartment, city, state and postal code, in a country. The country
 * and the state are picked from lists ([CountryPickerScreen], [StatePickerScreen]).
 */
class AddressLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var runner: AddressLayoutRunner

  private lateinit var street: EditText
  private lateinit var apartment: EditText
  private lateinit var city: EditText
  private lateinit var state: TextView
  private lateinit var postalCode: EditText
  private lateinit var countryView: TextView

  /**
   * The setter writes to countryView, a lateinit set in onFinishInflate. Assigning country before
   * inflation finishes therefore throws UninitializedPropertyAccessException.
   */
  var country: CountryCode? = null
    set(value) {
      field = value
      // The state is cleared after the new country name is shown, because the old abbreviation
      // belonged to the previous country's list.
      countryView.text = context.getString(CountryResources.countryName(value))
      state.text = null
    }

  init {
    orientation = VERTICAL
    // Injecting in init sets runner before onAttachedToWindow reads it.
    Components.componentInParent(context, Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    inflate(context, R.layout.address_layout, this)
    street = findViewById(R.id.address_street)
    apartment = findViewById(R.id.address_apartment)
    city = findViewById(R.id.address_city)
    state = findViewById(R.id.address_state)
    postalCode = findViewById(R.id.address_postal_code)
    countryView = findViewById(R.id.address_country)
    // These clicks only open the pickers. The picked value returns later through the runner, which
    // calls setCityAndState, setState or the country setter.
    countryView.setOnClickListener { Flow.get(this).set(CountryPickerScreen) }
    state.setOnClickListener { Flow.get(this).set(StatePickerScreen) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    runner.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // dropView clears the runner's view only if it is still this layout, so a newer layout that
    // has already been taken stays attached.
    runner.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setCityAndState(cityName: String, stateAbbreviation: String) {
    city.setText(cityName)
    state.text = stateAbbreviation
  }

  fun setState(abbreviation: String) {
    state.text = abbreviation
  }

  /** Lets the seller type the city. */
  fun editCity() {
    city.text = null
    city.requestFocus()
  }

  interface Component {
    fun inject(view: AddressLayout)
  }
}
