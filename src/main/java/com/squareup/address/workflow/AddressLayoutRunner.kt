/*
 * Renders an address entry form from an AddressBodyScreen into a Mosaic Root, ordered by the
 * address format of the screen's country. showRendering rebuilds the tree on each rendering: an
 * optional label and the country row first, then each format component as a single field, a
 * vertical stack or a horizontal row, with optional labels. Each field is bound to its
 * WorkflowEditableText and then receives per-field input attributes. The country and the city
 * picker flag are kept as tags on the runner's view, so the heavier attribute changes (filters,
 * key listeners, input types, scrubbers) are applied only when those values differ from the last
 * rendering. The country tag is written after the tree update.
 */
package com.squareup.address.workflow

import android.animation.LayoutTransition
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.squareup.CountryCode
import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.address.AddressFormatConfiguration.AddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.AparmentFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.CityFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.PostalFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.StateFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.StreetAddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.ApartmentField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.CityField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.PostalField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StateField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StreetAddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.HorizontalGrouping
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.VerticalGrouping
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersAndHyphen
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersOnly
import com.squareup.address.AddressFormatConfiguration.PostalCodeType
import com.squareup.address.AddressFormatConfiguration.PostalCodeType.AlphaNumericPostalCode
import com.squareup.address.AddressFormatConfiguration.PostalCodeType.NumericPostalCode
import com.squareup.address.AddressFormatConfiguration.StateInputContentType
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints.MaxLengthOf2
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints.NoConstraints
import com.squareup.address.CountryResources
import com.squareup.address.getAddressFormat
import com.squareup.debounce.onClickDebounced
import com.squareup.mosaic.components.EditUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.theme
import com.squareup.noho.NohoEditRow
import com.squareup.sdk.reader.api.R
import com.squareup.text.Scrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.spread
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.setFocusableReally
import com.squareup.util.setTextColorRes
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import javax.inject.Inject

/**
 * Raw input type values given to the city row when it is a plain text field and to the state row
 * for DefaultContentType; they are passed straight to inputType.
 */
private const val DEFAULT_CITY_INPUT_INT = 598129
private const val DEFAULT_STATE_INPUT_INT = 598017

/**
 * Renders [AddressBodyScreen].
 */
@OptIn(WorkflowUiExperimentalApi::class)
class AddressLayoutRunner(
  view: View,
  private val accessibilityDelegateProvider: AccessibilityDelegateProvider,
) : LayoutRunner<AddressBodyScreen> {

  /**
   * Container into which every rendering is drawn; the layout must hold a Root with this id.
   */
  private val root: Root = view.findViewById(R.id.address_workflow_container)
  /**
   * Also carries the country and allowCityPicker tags shared by all field rows.
   */
  private val view: View = view

  override fun showRendering(
    rendering: AddressBodyScreen,
    viewEnvironment: ViewEnvironment,
  ) {
    val showLabels = rendering.showLabels
    // Resolved again for every rendering, so a country change also changes the field order and
    // grouping.
    val addressFormat = rendering.country.getAddressFormat()

    root.update {
      theme(R.style.Theme_Noho) {

        blueprint {
          // Runs once for the block's view, so the same LayoutTransition animates rows added or
          // removed as the format changes.
          customOnce {
            layoutTransition = LayoutTransition()
          }

          vertical {

            renderCountryPicker(showLabels, rendering)

            // Components are drawn in list order; a component that is none of the three handled
            // kinds adds nothing.
            addressFormat.addressComponents.forEach { addressComponent ->

              if (addressComponent is AddressField) {
                maybeShowLabel(addressComponent, showLabels)
                renderEditableText(addressComponent, rendering)
              } else if (addressComponent is VerticalGrouping) {
                maybeShowLabel(addressComponent, showLabels)
                addressComponent.addressFields.forEach { component ->
                  renderEditableText(component, rendering)
                }
              } else if (addressComponent is HorizontalGrouping) {
                // Such a grouping is stacked field by field, each with its own label, but only
                // while labels are shown; otherwise it stays one row under the group label.
                if (showLabels && addressComponent.displayVerticallyIfLabelsShown) {
                  // Render each address field vertically but with the label
                  addressComponent.addressFields.forEach { component ->
                    showLabel(component)
                    renderEditableText(component, rendering)
                  }
                } else {
                  // With labels hidden this only forwards to renderHorizontalGrouping.
                  maybeShowLabel(addressComponent, showLabels)
                  renderHorizontalGrouping(addressComponent.addressFields, rendering)
                }
              }
            }
          }
        }
      }
    }
    // Remember the rendered country so field attributes are only reset when it changes.
    view.country = rendering.country
  }

  /**
   * Renders the country as a text row that acts as an action opening the country picker.
   */
  private fun VerticalBlock<Unit>.renderCountryPicker(
    showLabels: Boolean,
    rendering: AddressBodyScreen
  ) {
    // The label and its gap appear only in label mode; the hairline below is always drawn.
    if (showLabels) {
      label { text = string(R.string.address_country) }

      spacing(dimen(R.dimen.noho_gap_8))
    }

    horizontalHairline()

    val countryHint = string(R.string.address_country)
    add(
      EditUiModel(createParams()).apply {
        id = R.id.address_workflow_country
        hint = countryHint
        text = string(CountryResources.countryName(rendering.country))
        accessibility = Accessibility(countryHint)
        isEnabled(rendering.enabled)
        // Runs on every rendering, so the row is kept non-editable and its click handler always
        // calls the current rendering's callback.
        custom {
          // NohoEditRow becomes an action by not having an editable input.
          filters = arrayOf()
          isFocusable = false
          keyListener = null
          setTextColorRes(R.color.noho_text_row_action_link)
          onClickDebounced { rendering.onCountryClicked() }
        }
        // Set once per view, since the delegate only has to be installed a single time.
        customOnce { setAccessibilityDelegate() }
      }
    )
  }

  /**
   * Shared by the country row and every field row, so they all get the delegate from the same
   * provider.
   */
  private fun NohoEditRow.setAccessibilityDelegate() {
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegateProvider.provideAccessibilityDelegate())
  }

  /**
   * Forces the label on and gives it the field's own label id; used for horizontal groups stacked
   * in label mode.
   */
  private fun VerticalBlock<Unit>.showLabel(
    addressField: AddressField
  ) {
    maybeShowLabel(addressField.labelTextId, true, addressField.toLabelId())
  }

  /**
   * Label block: 20 gap, label, 8 gap, hairline. Nothing is added when showLabels is false, so
   * hidden labels leave no spacing either.
   */
  private fun VerticalBlock<Unit>.maybeShowLabel(
    @StringRes labelTextId: Int,
    showLabels: Boolean,
    @IdRes labelId: Int? = null
  ) {
    if (showLabels) {
      spacing(dimen(R.dimen.noho_gap_20))
      label {
        // The label gets no id when labelId is null.
        labelId?.let { id = it }
        text = string(labelTextId)
      }
      spacing(dimen(R.dimen.noho_gap_8))
      horizontalHairline()
    }
  }

  /**
   * Single fields get their field label id; a grouping gets the shared address label id only when
   * its label text is address_address, and no id otherwise.
   */
  private fun VerticalBlock<Unit>.maybeShowLabel(
    addressComponent: AddressFormatComponent,
    showLabels: Boolean
  ) {
    if (addressComponent is AddressField) {
      maybeShowLabel(addressComponent.labelTextId, showLabels, addressComponent.toLabelId())
    } else {
      maybeShowLabel(
        addressComponent.labelTextId, showLabels, if (addressComponent.labelTextId == R
            .string
            .address_address
        ) {
          R.id.address_workflow_address_label
        } else {
          null
        }
      )
    }
  }

  /**
   * Exhaustive over the five field kinds, so adding a kind fails to compile until it is given a
   * label id here.
   */
  private fun AddressField.toLabelId(): Int =
    when (this) {
      is StreetAddressField -> R.id.address_workflow_street_label
      is ApartmentField -> R.id.address_workflow_apartment_label
      is CityField -> R.id.address_workflow_city_label
      is StateField -> R.id.address_workflow_state_label
      is PostalField -> R.id.address_workflow_postal_label
    }

  /**
   * Draws one field row: id, hint, bound text, accessibility text from the hint, enabled state,
   * then per-field attributes. The hint doubles as the accessibility description.
   */
  private fun <P : Any> UiModelContext<P>.renderEditableText(
    addressField: AddressField,
    rendering: AddressBodyScreen
  ) {
    val hint = string(addressField.hintTextId)
    workflowEdit {
      id = addressField.toId()
      this.hint = hint
      // Binding to the rendering's editable text makes edits flow back to that rendering's field.
      workflowEditableText = addressField.getEditableText(rendering)
      accessibility = Accessibility(hint)
      isEnabled(rendering.enabled)
      setCustomAttributes(addressField, rendering)
    }
  }

  /**
   * Ids used for the rows and as focus targets; must stay equal to the AddressFieldType mapping
   * below.
   */
  private fun AddressField.toId(): Int = when (this) {
    is StreetAddressField -> R.id.address_workflow_street
    is ApartmentField -> R.id.address_workflow_apartment
    is CityField -> R.id.address_workflow_city
    is StateField -> R.id.address_workflow_state
    is PostalField -> R.id.address_workflow_postal
  }

  /**
   * Maps a field type to the same row id as the matching field, so nextFocusFromApartment can
   * point at a rendered row.
   */
  private fun AddressFieldType.toId(): Int = when (this) {
    StreetAddressFieldType -> R.id.address_workflow_street
    AparmentFieldType -> R.id.address_workflow_apartment
    CityFieldType -> R.id.address_workflow_city
    StateFieldType -> R.id.address_workflow_state
    PostalFieldType -> R.id.address_workflow_postal
  }

  /**
   * Picks which of the rendering's five editable texts backs a field.
   */
  private fun AddressField.getEditableText(
    rendering: AddressBodyScreen
  ): WorkflowEditableText =
    when (this) {
      is StreetAddressField -> rendering.street
      is ApartmentField -> rendering.apartment
      is CityField -> rendering.city
      is StateField -> rendering.state
      is PostalField -> rendering.postal
    }

  /**
   * Applied on every rendering, so disabling the screen takes effect at once.
   */
  private fun <V : View, P : Any> StandardUiModel<V, P>.isEnabled(enabled: Boolean) {
    custom { isEnabled = enabled }
  }

  /**
   * The street field needs only the delegate. Apartment focus is set on each rendering; city,
   * state and postal attributes are guarded by the stored tags so they are not reapplied on every
   * pass.
   */
  private fun <P : Any> StandardUiModel<NohoEditRow, P>.setCustomAttributes(
    addressField: AddressField,
    rendering: AddressBodyScreen
  ) {
    val addressFormat = rendering.country.getAddressFormat()
    customOnce { setAccessibilityDelegate() }
    when (addressField) {
      is StreetAddressField -> Unit
      is ApartmentField -> custom {
        // Moving down from the apartment row goes to the row named by the format; e.g.
        // CityFieldType gives address_workflow_city.
        nextFocusDownId = addressFormat.nextFocusFromApartment.toId()
      }
      is CityField -> custom {
        // Reapplied when either the country or the picker flag changed since the last time; a
        // first rendering with no stored tags counts as a change.
        if (view.country != rendering.country || view.allowCityPicker != rendering
            .shouldAllowCityPicker
        ) {
          // Remember the picker state so the attributes are only reapplied when it changes.
          view.allowCityPicker = rendering.shouldAllowCityPicker
          updateCityInputAttributes(rendering)
        }
      }

      is StateField -> {
        custom {
          // Compares with the country tag from the previous showRendering, so state attributes are
          // set only after a country change or on the first pass.
          if (view.country != rendering.country) {
            setStateInputAttributes(addressField, rendering)
          }
        }
      }
      is PostalField -> {
        custom {
          if (view.country != rendering.country) {
            // Replaces any earlier scrubbing watcher rather than adding a second one.
            rowScrubber = rendering.postalScrubber
            setPostalInputAttributes(addressField)
          }
        }
      }
    }
  }

  /**
   * Sets the [NohoEditRow] field with the appropriate input attributes, as defined in the
   * postal input configuration of [postalField].
   */
  private fun NohoEditRow.setPostalInputAttributes(
    postalField: PostalField
  ) {
    // Input type is always set; the key listener is replaced only when the config names an
    // accepted digits option.
    val inputConfig = postalField.postalInputConfiguration

    inputType = inputConfig.postalCodeType.toInputTypes()

    // With no option the existing key listener is left as it is.
    inputConfig.acceptedDigitsOption?.let { option ->
      keyListener =
        DigitsKeyListener.getInstance(option.toDigits())
    }
  }

  /**
   * Sets the [NohoEditRow] field with the appropriate input attributes, that can be retrieved from the [stateField]
   * input configuration.
   */
  private fun NohoEditRow.setStateInputAttributes(
    stateField: StateField,
    rendering: AddressBodyScreen
  ) {
    // Filters are always replaced, so switching to NoConstraints clears an earlier length limit.
    val inputConfig = stateField.stateInputConfiguration
    filters = inputConfig.filterType.toFilters()
    setFocusableReally(inputConfig.setFocusableReally)

    // A null key listener stops typing into the row; when the flag is false the listener is not
    // restored here.
    if (inputConfig.setKeyListenerNull) {
      keyListener = null
    }

    // The click listener is cleared explicitly so a listener from an earlier country does not stay
    // attached.
    if (inputConfig.setOnClickListenerFromRendering) {
      setOnClickListener { rendering.onStateClicked() }
    } else {
      setOnClickListener(null)
    }

    // NoDefinedContentType keeps the current input type.
    inputConfig.contentType.toInputFilters()?.let { inputType = it }
  }

  /**
   * Makes the city row open the city picker when [AddressBodyScreen.shouldAllowCityPicker] is set,
   * and behave as a plain text input otherwise.
   */
  private fun NohoEditRow.updateCityInputAttributes(
    rendering: AddressBodyScreen
  ) {
    // Picker mode makes the row a tap target for the city picker; otherwise filters, focus and
    // click handling are reset so it is an ordinary text field again.
    if (rendering.shouldAllowCityPicker) {
      setFocusableReally(false)
      keyListener = null
      onClickDebounced { rendering.onCityClicked() }
    } else {
      // Clears any filters left on the view when it was in picker mode.
      filters = arrayOf()
      setFocusableReally(true)
      setOnClickListener(null)
      inputType = DEFAULT_CITY_INPUT_INT
    }
  }

  /**
   * Consecutive fields with shouldExtend share one extended, spread sub-block; every other field
   * is placed alone. E.g. [street(extend), apt(extend), city] gives one spread block holding
   * street and apt, then city.
   */
  private fun VerticalBlock<Unit>.renderHorizontalGrouping(
    addressFields: List<AddressField>,
    rendering: AddressBodyScreen
  ) {
    horizontal {
      // Both loops move the same index, so each field is drawn exactly once.
      var index = 0
      val size = addressFields.size

      while (index < size) {
        val addressField = addressFields[index]

        if (addressField.shouldExtend) {
          extend {
            spread {
              // Stops at the first field that does not extend or at the end of the list; the outer
              // loop then carries on from that index.
              while (index < size && addressFields[index].shouldExtend) {
                renderEditableText(addressFields[index++], rendering)
              }
            }
          }
        } else {
          renderEditableText(addressField, rendering)
          // Only this branch advances the index by hand; the extend branch advances it inside its
          // loop.
          index++
        }
      }
    }
  }

  /**
   * Numeric codes get the number keypad; alphanumeric codes get a postal-address text keyboard
   * with capitals. Both turn off suggestions.
   */
  private fun PostalCodeType.toInputTypes(): Int =
    when (this) {
      NumericPostalCode -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
      AlphaNumericPostalCode -> InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

  /**
   * Characters the key listener lets through; with AcceptNumbersAndHyphen, typing "12345-6789" is
   * kept as typed and letters are dropped.
   */
  private fun PostalCodeAcceptedDigitsOption.toDigits(): String =
    when (this) {
      AcceptNumbersOnly -> "0123456789"
      AcceptNumbersAndHyphen -> "0123456789-"
    }

  /**
   * MaxLengthOf2 caps input at two characters, so typing "CAL" leaves "CA".
   */
  private fun StateInputDataConstraints.toFilters(): Array<InputFilter> =
    when (this) {
      MaxLengthOf2 -> arrayOf(InputFilter.LengthFilter(2))
      NoConstraints -> arrayOf()
    }

  /**
   * Returns an input type despite the name; null means the caller keeps the current one.
   */
  private fun StateInputContentType.toInputFilters(): Int? =
    when (this) {
      StateInputContentType.NoDefinedContentType -> null
      StateInputContentType.DefaultContentType -> DEFAULT_STATE_INPUT_INT
    }

  /**
   * Stored as a view tag; getter yields null when unset or not a Boolean, which never equals a
   * real flag, so the first city pass always applies attributes.
   */
  private var View.allowCityPicker: Boolean?
    get() {
      return getTag(R.id.allow_city_picker) as? Boolean
    }
    set(value) = setTag(R.id.allow_city_picker, value)

  /**
   * Last rendered country, read by the field blocks and written at the end of showRendering.
   */
  private var View.country: CountryCode?
    get() {
      return getTag(R.id.country) as? CountryCode
    }
    set(value) = setTag(R.id.country, value)

  /**
   * Write-only: assignment swaps the scrubbing text watcher, while reading always throws.
   */
  private var NohoEditRow.rowScrubber: Scrubber?
    get() {
      throw UnsupportedOperationException("Scrubber isn't meant to be retrieved from NohoEditRow")
    }
    set(value) {
      // The current watcher is kept in a tag so the next assignment can detach it.
      val oldWatcher = getTag(R.id.scrubber) as? ScrubbingTextWatcher
      removeTextChangedListener(oldWatcher)

      // Assigning null only removes the old watcher.
      value?.let {
        val watcher = ScrubbingTextWatcher(it, this@rowScrubber)
        addTextChangedListener(watcher)
        setTag(R.id.scrubber, watcher)
      }
    }

  /**
   * Injected factory that supplies the accessibility delegate provider, so callers need only pass
   * the view.
   */
  class Factory @Inject constructor(
    private val accessibilityDelegateProvider: AccessibilityDelegateProvider,
  ) {
    fun create(view: View): AddressLayoutRunner {
      return AddressLayoutRunner(view, accessibilityDelegateProvider)
    }
  }

}
