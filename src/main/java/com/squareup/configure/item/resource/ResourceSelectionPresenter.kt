/*
 * Drives the resource picker: on entering the scope it watches connectivity, fetches availability
 * for the screen's itemization when online, applies any preselected resource, and renders rows.
 * Each row tap replaces the stored availability models with a new selection, sets selectionMade
 * and re-renders. On back, the currently selected resources are copied into the configure-item
 * state as resource details, then navigation returns. resourceAvailabilityModels is the state
 * shared by rendering, the tap handlers and onBack.
 */
package com.squareup.configure.item.resource

import com.squareup.analytics.Analytics
import com.squareup.configure.item.ConfigureItemNavigator
import com.squareup.configure.item.ConfigureItemScopeRunner
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.client.bills.Itemization
import com.squareup.resource.selection.ResourceAvailabilityFetcher
import com.squareup.resource.selection.ResourceAvailabilityModels
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.Duration
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

class ResourceSelectionPresenter @Inject constructor(
  private val analytics: Analytics,
  private val res: Res,
  private val connectivityMonitor: ConnectivityMonitor,
  private val configureItemNavigator: ConfigureItemNavigator,
  private val configureItemScopeRunner: ConfigureItemScopeRunner,
  private val resourceAvailabilityFetcher: ResourceAvailabilityFetcher
): ViewPresenter<ResourceSelectionView>() {
  /**
   * Set by any row tap and cleared on each scope entry; it only gates the analytics event in
   * onBack, not the saving of the selection.
   */
  private var selectionMade = false
  /**
   * Starts empty, so onBack before the first render stores an empty resource list.
   */
  private var resourceAvailabilityModels = ResourceAvailabilityModels(available = listOf(),
      unavailable = listOf())

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Cleared so taps from an earlier scope entry do not log the event for this one.
    selectionMade = false
    val screen = RegisterTreeKey.get(scope) as ConfigureItemResourcesScreen

    // Availability is only fetched when online and the screen has a real itemization id.
    connectivityMonitor.internetState()
        .switchMap {
          // switchMap drops an in-flight availability request when connectivity changes, so only
          // the result for the newest state is rendered.
          when (it) {
            InternetState.CONNECTED -> {
              when (screen.itemizationId) {
                // This sentinel id has nothing to check, so empty models are emitted without a
                // fetch.
                NON_EXISTENT_ITEMIZATION_ID -> Observable.just(
                    InternetStateAndResourceAvailability(
                        it,
                        ResourceAvailabilityModels.EMPTY
                    )
                )
                else -> fetchAvailability(screen, it).toObservable()
              }
            }
            // Offline renders empty models with isOffline true; a later CONNECTED emission starts
            // a fresh fetch through the switchMap.
            InternetState.NOT_CONNECTED -> {
              Observable.just(
                  InternetStateAndResourceAvailability(
                      it,
                      ResourceAvailabilityModels.EMPTY
                  )
              )
            }
          }
        }
        .subscribe { (internetState, resourceAvailabilityModels) ->
          val availabilityModelsWithPreSelection = screen.selectedResource?.let {
            // Applies the preselected resource to the freshly fetched models; with no
            // preselection, None is selected instead.
            resourceAvailabilityModels.select(it)
          }
              ?: resourceAvailabilityModels.selectNone()
          render(
              isOffline = internetState == InternetState.NOT_CONNECTED,
              resourceAvailabilityModels = availabilityModelsWithPreSelection
          )
        }
        .disposeOnExit(scope)
  }

  private fun fetchAvailability(
    screen: ConfigureItemResourcesScreen,
    it: InternetState
  ) : Single<InternetStateAndResourceAvailability> {
    // Only a valid index into the appointment cart is passed on, e.g. itemIndex 5 with a
    // three-itemization cart becomes -1.
    val itemIndexInAppointmentCart = when {
      screen.isConfiguringItemFromAppointment -> screen.itemIndex
      else -> -1
    }

    // The duration is stored as milliseconds in the screen and turned back into a Duration here;
    // each result is paired with the connectivity state that triggered the fetch.
    return resourceAvailabilityFetcher.checkAvailability(
        appointmentItemConfigurationInfo = screen.appointmentItemConfigurationInfo,
        itemIndex = itemIndexInAppointmentCart,
        itemizationId = screen.itemizationId,
        serviceDuration = Duration.ofMillis(screen.serviceDuration)
    ).map { models -> InternetStateAndResourceAvailability(it, models) }
  }

  fun onBack() {
    if (selectionMade) {
      analytics.logEvent(ResourceSelected)
    }

    // Saves whatever is currently selected, including a preselection no tap changed, into the
    // shared configure-item state before navigating away.
    with(configureItemScopeRunner.state) {
      resourceDetails =
        resourceAvailabilityModels.selectedResources.map {
          Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails(
              it.token,
              it.name
          )
        }
    }

    configureItemNavigator.goBack()
  }

  private fun render(
    isOffline: Boolean,
    resourceAvailabilityModels: ResourceAvailabilityModels
  ) {
    // Kept so the tap handlers and onBack work on the latest selection.
    this.resourceAvailabilityModels = resourceAvailabilityModels

    val availableResourceRows = resourceAvailabilityModels.available.map { model ->
      ResourceRowModel(
          token = model.token,
          label = FixedText(model.name),
          selected = model.selected,
          selectResource = {
            resourceSelected(
                isOffline = isOffline,
                token = model.token
            )
          }
      )
    }

    // Unavailable resources stay selectable; their label wraps the name in the unavailable phrase.
    val unavailableResourceRows = resourceAvailabilityModels.unavailable.map { model ->
      ResourceRowModel(
          token = model.token,
          label = FixedText(
              res.phrase(R.string.resources_unavailable)
                  .put("name", model.name)
                  .format()
                  .toString()
          ),
          selected = model.selected,
          selectResource = {
            resourceSelected(
                isOffline = isOffline,
                token = model.token
            )
          }
      )
    }

    // The None row is selected when the models report no resource selected.
    val noneSelectedRow = ResourceRowModel(
        token = "none-token",
        label = ResourceString(R.string.resources_none_selected),
        selected = resourceAvailabilityModels.noneSelected,
        selectResource = { noneSelected(isOffline) }
    )

    // Rows are ordered available, then unavailable, then None last.
    view.update(
        isOffline = isOffline,
        rowModels = availableResourceRows + unavailableResourceRows + noneSelectedRow
    )
  }

  private fun resourceSelected(
    isOffline: Boolean,
    token: String
  ) {
    selectionMade = true
    // Each tap rebuilds every row from the new models, reusing the offline flag captured when the
    // rows were rendered.
    render(isOffline = isOffline, resourceAvailabilityModels = resourceAvailabilityModels.select(token))
  }

  private fun noneSelected(isOffline: Boolean) {
    selectionMade = true
    render(isOffline = isOffline, resourceAvailabilityModels = resourceAvailabilityModels.selectNone())
  }

  /**
   * Lets one emission carry both the connectivity state and the models, so the subscriber renders
   * the offline flag and rows together.
   */
  data class InternetStateAndResourceAvailability(
    val internetState: InternetState,
    val availabilityModels: ResourceAvailabilityModels
  )

  companion object {
    /**
     * Sentinel itemization id that makes onEnterScope skip the availability fetch.
     */
    const val NON_EXISTENT_ITEMIZATION_ID = "NON_EXISTENT_ITEMIZATION_ID"

    object ResourceSelected : EventStreamEvent(
        EventStream.Name.TAP,
        "Appointment Service Tap. Different Resource Selected. Return to Services screen."
    )
  }
}
