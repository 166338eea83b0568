/*
 * Runs an address-entry form as a workflow whose state holds the address fields, the looked-up
 * postal locations, which picker dialog is open and a fetch flag. Changed props overwrite the
 * fields in onPropsChanged. Text edits and picker choices go through updateAddress, which rewrites
 * the state and emits the resulting Address as output. For a US ZIP code, render runs a worker
 * that asks the address service for matching locations and stores them, and more than one result
 * enables the city picker. The view state chooses which dialog, if any, is stacked over the body
 * screen.
 */
package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.AddressConfigurations
import com.squareup.address.workflow.AddressState.ViewState.ChoosingCity
import com.squareup.address.workflow.AddressState.ViewState.ChoosingCountry
import com.squareup.address.workflow.AddressState.ViewState.ChoosingState
import com.squareup.address.workflow.AddressState.ViewState.ShowingAddress
import com.squareup.dagger.AppScope
import com.squareup.server.address.AddressService
import com.squareup.server.address.PostalLocation
import com.squareup.text.PostalCodes
import com.squareup.text.PostalScrubber
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = AppScope::class, boundType = AddressWorkflow::class)
class RealAddressWorkflow @Inject constructor(
  private val addressService: AddressService
) :
  StatefulWorkflow<AddressProps, AddressState, Address, AddressScreen>(),
  AddressWorkflow {

  /**
   * Choosing "other" in the city dialog only closes it and keeps the typed city, but because it
   * goes through updateAddress it still emits an Address output.
   */
  private val onOtherCityPicked = updateAddress {
    copy(viewState = ShowingAddress)
  }

  /**
   * A saved snapshot takes priority over props, and props only seed the state when there is no
   * snapshot.
   */
  override fun initialState(
    props: AddressProps,
    snapshot: Snapshot?
  ): AddressState = snapshot?.toParcelable<AddressState>()
    ?: AddressState(props)

  override fun snapshotState(state: AddressState): Snapshot = state.toSnapshot()

  override fun onPropsChanged(
    old: AddressProps,
    new: AddressProps,
    state: AddressState
  ): AddressState {
    // Looked-up locations and any open dialog only survive while the postal code stays the same.
    val postalCodeChanged = old.postalCode != new.postalCode
    // Equal props leave the state untouched, so edits made inside the form survive. Any difference
    // overwrites all six address fields and re-enables fetching. For example, if only the street
    // changes and the postal code stays "94103", the locations and any open dialog are kept.
    return if (old != new) {
      state.copy(
          street = new.street,
          apartment = new.apartment,
          city = new.city,
          state = new.state,
          postalCode = new.postalCode,
          country = new.country,
          locations = if (postalCodeChanged) emptyList() else state.locations,
          viewState = if (postalCodeChanged) ShowingAddress else state.viewState,
          allowToFetchLocations = true)
    } else {
      state
    }
  }

  override fun render(
    props: AddressProps,
    state: AddressState,
    context: RenderContext
  ): AddressScreen {

    // When allowed, the lookup is attempted on every render, and loadPostalLocations returns null
    // unless the scrubbed code is a US ZIP.
    if (state.allowToFetchLocations) {
      loadPostalLocations(state.postalCode, state.country)?.let {
        // Keying by postal code gives each code its own worker, so typing a new ZIP starts a fresh
        // lookup and stops running the old one.
        context.runningWorker(it, key = state.postalCode) { locations ->
          updateLocations(locations)
        }
      }
    }

    val addressConfig = AddressConfigurations.getAddressConfiguration(state.country)
    val currCountry = state.country

    val street = context.renderEditText1(state.street, STREET_KEY) { newValue ->
      updateAddress { copy(street = newValue) }
    }
    val apartment = context.renderEditText1(state.apartment, APARTMENT_KEY) { newValue ->
      updateAddress { copy(apartment = newValue) }
    }
    val city = context.renderEditText1(state.city, CITY_KEY) { newValue ->
      updateAddress { copy(city = newValue) }
    }
    val states = context.renderEditText1(state.state, STATE_KEY) { newValue ->
      // Edits to the state field are ignored for countries that don't show it.
      if (addressConfig.shouldShowState) {
        updateAddress { copy(state = newValue) }
      } else WorkflowAction.noAction()
    }

    // The city button appears only for two or more locations, since zero or one result leaves
    // nothing to choose.
    val showCity = state.locations.size > 1

    val showState = addressConfig.shouldShowState
    val postalCode = context.renderEditText1(state.postalCode, POSTAL_KEY) { newValue ->
      updateAddress { copy(postalCode = newValue) }
    }
    val postalScrubber = state.country.postalScrubber
    val isEnabled = props.enabled
    val showLabels = props.showLabels
    // These handlers only switch the view state and emit no output, unlike updateAddress.
    val countryClickHandler = context.eventHandler {
      this.state = this.state.copy(viewState = ChoosingCountry)
    }
    val stateClickHandler = context.eventHandler {
      this.state = this.state.copy(viewState = ChoosingState)
    }
    val cityClickHandler = context.eventHandler {
      this.state = this.state.copy(viewState = ChoosingCity)
    }
    val addressScreen = AddressBodyScreen(
        currCountry,
        street,
        apartment,
        city,
        states,
        postalCode,
        postalScrubber,
        showCity,
        showState,
        isEnabled,
        showLabels,
        countryClickHandler,
        stateClickHandler,
        cityClickHandler)

    // The body screen is built the same way in every case, and only the second screen varies.
    // Dialog callbacks send the prebuilt actions through actionSink, and escape returns to
    // ShowingAddress without output.
    return when (state.viewState) {
      ChoosingCountry -> {
        val escapeHandler = context.eventHandler {
          this.state = this.state.copy(viewState = ShowingAddress)
        }
        AddressScreen(
            addressScreen,
            ChooseCountryDialogScreen(
                { context.actionSink.send(onCountryPicked(it)) },
                escapeHandler
            )
        )
      }
      ChoosingState -> {
        val escapeHandler = context.eventHandler {
          this.state = this.state.copy(viewState = ShowingAddress)
        }
        AddressScreen(addressScreen, ChooseStateDialogScreen(
            state.country,
            { context.actionSink.send(onStatePicked(it)) },
            escapeHandler
        ))
      }
      ChoosingCity -> {
        val escapeHandler = context.eventHandler {
          this.state = this.state.copy(viewState = ShowingAddress)
        }
        AddressScreen(addressScreen, ChooseCityDialogScreen(
            state.locations,
            { context.actionSink.send(onCityPicked(it)) },
            { context.actionSink.send(onOtherCityPicked) },
            escapeHandler
        ))
      }
      ShowingAddress -> AddressScreen(addressScreen, null)
    }
  }

  /**
   * The block is applied first, so the emitted Address reflects the new state. Every field edit,
   * picker choice and location update therefore produces an output.
   */
  internal fun updateAddress(block: AddressState.() -> AddressState): WorkflowAction<AddressProps, AddressState, Address> =
    action {
      state = state.block()
      setOutput(state.toAddress())
    }

  internal fun onCountryPicked(countryCode: CountryCode): WorkflowAction<AddressProps, AddressState, Address> =
    updateAddress {
      copy(
          country = countryCode,
          viewState = ShowingAddress
      )
    }

  internal fun onStatePicked(stateInfo: StateInfo): WorkflowAction<AddressProps, AddressState, Address> =
    updateAddress {
      copy(
          state = stateInfo.abbreviation,
          viewState = ShowingAddress
      )
    }

  internal fun onCityPicked(location: PostalLocation): WorkflowAction<AddressProps, AddressState, Address> =
    updateAddress {
      copy(
          city = location.city,
          viewState = ShowingAddress
      )
    }

  private fun loadPostalLocations(
    newValue: String,
    countryCode: CountryCode?
  ): Worker<List<PostalLocation>>? {
    // The ZIP check and the worker below both use the scrubbed code.
    val properPostal = scrubPostal(newValue, countryCode)

    // Locations are only looked up for US ZIP codes.
    return if (countryCode == CountryCode.US && PostalCodes.isUsZipCode(properPostal)) {
      PostalLocationWorker(properPostal)
    } else {
      null
    }
  }

  private fun scrubPostal(
    newValue: String,
    countryCode: CountryCode?
  ): String {
    val scrubber = countryCode.postalScrubber

    // A value the scrubber accepts is shortened to its canonical form, and anything else is only
    // trimmed, so an invalid code still reaches the ZIP check.
    return if (scrubber.isValid(newValue)) {
      scrubber.shorten(newValue)
    } else {
      newValue.trim()
    }
  }

  /**
   * Only US and CA get real scrubbers, while any other country, including null, gets
   * NoopPostalScrubber.
   */
  private val CountryCode?.postalScrubber: PostalScrubber get() = when (this) {
    CountryCode.US -> PostalScrubber.forUs()
    CountryCode.CA -> PostalScrubber.forCanada()
    else -> NoopPostalScrubber
  }

  /**
   * The service result replaces the whole list, which decides whether the city picker is offered.
   */
  private fun updateLocations(locations: List<PostalLocation>): WorkflowAction<AddressProps, AddressState, Address> =
    updateAddress { copy(locations = locations) }

  inner class PostalLocationWorker(internal val postalCode: String) :
    Worker<List<PostalLocation>> {
    override fun run(): Flow<List<PostalLocation>> =
      flow { emit(addressService.searchPostalLocations(postalCode)) }

    /**
     * Two workers match when their postal codes are equal, so a re-render with the same code keeps
     * the running request instead of restarting it.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is PostalLocationWorker && postalCode == otherWorker.postalCode
  }

  /**
   * Each key tells apart one of the five edit-text renderings made in a single render pass.
   */
  companion object {
    const val STREET_KEY = "street"
    const val APARTMENT_KEY = "apartment"
    const val CITY_KEY = "city"
    const val STATE_KEY = "state"
    const val POSTAL_KEY = "postal"
  }
}
