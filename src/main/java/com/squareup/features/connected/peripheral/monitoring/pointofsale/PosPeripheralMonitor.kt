/*
 * Publishes point-of-sale status as one merged stream of peripheral events, made of a connectivity
 * event and a business-name event. The connectivity event is rebuilt whenever offline mode, the
 * connected card readers or the internet state changes, and its priority depends on all three.
 * Every source is seeded with startWith, so both streams emit as soon as they are subscribed
 * instead of waiting for a first change. The business-name stream starts with an event that has no
 * employee and emits again whenever a passcode-enabled session has an employee or guest signed in.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.supportsSwipes
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.Employee
import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.permissions.EmployeeManagementPasscodeStateProvider
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

internal class PosPeripheralMonitor @Inject constructor(
  private val cardreaders: Cardreaders,
  private val offlineMonitor: OfflineModeMonitor,
  private val connectivityMonitor: ConnectivityMonitor,
  private val profileState: MerchantLocationSettingsProvider,
  private val employeeManagement: EmployeeManagementPasscodeStateProvider
) : PeripheralMonitor<PeripheralEvent> {
  override fun getPeripheralEventStream(): Observable<PeripheralEvent> {
    // Merge interleaves the two streams, so subscribers see connectivity and business-name events
    // mixed on one stream and tell them apart by their event type or key.
    return Observable.merge(
      getOfflineModeStream(),
      getBusinessNameStream()
    )
  }

  /**
   * combineLatest emits only after every source has emitted once, so each source is seeded with
   * its current value to produce an event right away.
   */
  fun getOfflineModeStream(): Observable<PeripheralEvent> {
    val emptyCardreaderList = emptyList<Cardreader>()
    val offlineMode = offlineMonitor.offlineMode().startWith(offlineMonitor.isInOfflineMode)
    val cardreaders = cardreaders.cardreadersState
      .map { it.allCardreaders }
      .startWith(emptyCardreaderList)
    val internetState = connectivityMonitor.internetState()
      .startWith(connectivityMonitor.currentInternetState)
    return Observables.combineLatest(
      offlineMode,
      cardreaders,
      internetState
    ).distinctUntilChanged()
      .map { (offlineModeEnabled, cardReaders, internetState) ->
        val swipeSupportPresent = cardReaders.any { it.supportsSwipes() }
        val isNetworkOffline = internetState == InternetState.NOT_CONNECTED
        // Example: NOT_CONNECTED with offline mode on and one swipe-capable reader gives WARNING;
        // NOT_CONNECTED with no swipe-capable reader gives CRITICAL; any other internet state
        // gives READY, whatever the other two values are.
        val priority = when {
          isNetworkOffline && offlineModeEnabled && swipeSupportPresent -> EventPriority.WARNING
          isNetworkOffline -> EventPriority.CRITICAL
          else -> EventPriority.READY
        }
        PeripheralEvent(
          key = "Connectivity",
          category = EventCategory.CONNECTIVITY,
          priority = priority,
          message = if(isNetworkOffline && offlineModeEnabled && swipeSupportPresent) {
            ResourceString(R.string.pos_status_message_offline_swipe_only)
          } else {
            ResourceString(R.string.pos_status_message_offline)
          }
        )
      }
  }

  /**
   * The business name is read once, so a later name change is not reflected. Passcode states other
   * than PasscodeEnabled, and sessions with no employee or guest signed in, are filtered out, so
   * they emit nothing and leave the last event in place.
   */
  fun getBusinessNameStream(): Observable<PeripheralEvent> {
    return Observable.combineLatest<String, Employee, PeripheralEvent>(
      Observable.just(profileState.getBusinessName()),
      employeeManagement.employeeManagementPasscodeState()
        .filter { it is EmployeeManagementPasscodeState.PasscodeEnabled }
        .cast(EmployeeManagementPasscodeState.PasscodeEnabled::class.java)
        .filter { it.isLoggedInAsEmployee() || it.isLoggedInAsGuest() }
        .map { it.employee },
      BiFunction { businessName, employee ->
        SignedInEmployeeEvent(businessName, employee)
      }
    )
      // The business name is shown even when no employee is signed in.
      .startWith(SignedInEmployeeEvent(profileState.getBusinessName(), null))
  }
}
