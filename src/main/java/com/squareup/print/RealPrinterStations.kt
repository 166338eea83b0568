/*
 * Keeps an in-memory map of printer stations keyed by uuid, built at construction from a persisted
 * set of uuids, and answers queries that filter those stations by enabled state, role, job type
 * key, hardware printer and whether their configuration is internal. Adding or deleting a station
 * updates both the map and the persisted uuid set, then pushes a fresh list of stations to a
 * behavior relay so that subscribers see the current stations. In the init block the map must be
 * filled before the relay is created, because the relay's first value is read from the map.
 */
package com.squareup.print

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.util.ListPhrase
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject
import shadow.timber.log.Timber

@SingleIn(LoggedInScope::class)
class RealPrinterStations @Inject constructor(
  printerStationFactory: PrinterStationFactory,
  @PrinterStationUuids private val stationUuidsSetting: Preference<Set<String>>,
  private val res: Res,
  private val orderTicketAutoNumberingSetting: OrderTicketAutoNumberingSetting
) : PrinterStations {
  /**
   * Keyed by station uuid, holding the same uuids as the persisted preference set.
   */
  private val printerStationMap: MutableMap<String, PrinterStation>
  /**
   * Holds the latest list of stations and replays it to each new subscriber, as a BehaviorRelay
   * does.
   */
  private val allStations: BehaviorRelay<List<PrinterStation>>

  override fun hasEnabledStations(): Boolean =
    printerStationMap.values.any { it.isEnabled }

  override fun hasEnabledKitchenPrintingStations(): Boolean =
    hasEnabledStationsForAnyRoleIn(PrinterStation.Role.STUBS, PrinterStation.Role.TICKETS)

  override fun hasEnabledOnlineKitchenPrintingStations(): Boolean =
    getEnabledStationsFor("OnlineOrderTicket").isNotEmpty()

  override fun hasEnabledStationsFor(hardwarePrinterId: String): Boolean =
    printerStationMap.values.any { it.isEnabled && it.selectedHardwarePrinterId == hardwarePrinterId }

  override fun hasEnabledStationsForAnyRoleIn(vararg roles: PrinterStation.Role): Boolean =
    printerStationMap.values.any { it.isEnabled && it.hasAnyRoleIn(*roles) }

  override fun hasEnabledInternalStation(): Boolean =
    hasEnabledInternalStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  override fun hasEnabledInternalStationsForAnyRoleIn(vararg roles: PrinterStation.Role): Boolean =
    printerStationMap.values.any { it.isEnabled && isStationInternal(it) && it.hasAnyRoleIn(*roles) }

  override fun hasEnabledExternalStationsForAnyRoleIn(vararg roles: PrinterStation.Role): Boolean =
    printerStationMap.values.any { it.isEnabled && !isStationInternal(it) && it.hasAnyRoleIn(*roles) }

  override fun getPrinterStationById(uuid: String): PrinterStation? {
    // A blank uuid throws IllegalArgumentException, while an unknown uuid only logs at debug level
    // and returns null.
    require(uuid.isNotBlank()) { "uuid cannot be blank" }
    val printerStation = printerStationMap[uuid]
    if (printerStation == null) {
      Timber.tag("RealPrinterStations")
        .d("Attempted to get a printer station with uuid %s that does not exist!", uuid)
    }
    return printerStation
  }

  override fun addNewPrinterStationByUuid(printerStation: PrinterStation) {
    val stationId = printerStation.id
    // The stored set is copied into a mutable HashSet before it is edited; the !! throws if the
    // preference returns null, whereas init treats null as empty.
    val stationUuids: MutableSet<String> = HashSet(stationUuidsSetting.get()!!)
    // For a duplicate id the map and preference stay unchanged, yet the relay below still emits
    // the current list.
    if (!stationUuids.contains(stationId)) {
      stationUuids.add(stationId)
      printerStationMap[stationId] = printerStation
      stationUuidsSetting.set(stationUuids)
    }
    allStations.accept(getAllStations())
  }

  override fun deletePrinterStation(stationUuid: String) {
    // Both removals run before the check, so when only one of the two held the uuid the check
    // throws IllegalStateException after the map change and before the preference is written.
    val deletedFromStations = printerStationMap.remove(stationUuid) != null
    val stationUuids: MutableSet<String> = HashSet(stationUuidsSetting.get()!!)
    val deletedFromPreference = stationUuids.remove(stationUuid)
    check(deletedFromStations && deletedFromPreference) {
      "Attempting to remove a station that doesn't exist with uuid $stationUuid"
    }
    stationUuidsSetting.set(stationUuids)
    allStations.accept(getAllStations())
  }

  override fun getAllEnabledStations(): List<PrinterStation> {
    return printerStationMap.values.filter(PrinterStation::isEnabled)
  }

  /**
   * Filtering happens on each list the relay emits, so the result updates only when add or delete
   * pushes a new list.
   */
  override fun allEnabledStations(): Observable<List<PrinterStation>> =
    allStations.map { printerStations -> printerStations.filter(PrinterStation::isEnabled) }

  /**
   * toList takes a snapshot, so later adds or deletes do not change a list already returned.
   */
  override fun getAllStations(): List<PrinterStation> = printerStationMap.values.toList()

  override fun allStations(): Observable<List<PrinterStation>> = allStations

  override fun getDisabledStations(): List<PrinterStation> =
    printerStationMap.values.filter { !it.isEnabled }

  override fun getEnabledStationsFor(role: PrinterStation.Role): List<PrinterStation> =
    printerStationMap.values.filter { it.isEnabled && it.hasAnyRoleIn(role) }

  override fun getEnabledStationsFor(jobTypeKey: String): List<PrinterStation> =
    printerStationMap.values.filter { it.isEnabled && it.hasAnyJobTypeKeyIn(jobTypeKey) }

  override fun getEnabledInternalStationsFor(role: PrinterStation.Role): List<PrinterStation> =
    printerStationMap.values.filter {
      it.isEnabled && isStationInternal(it) && it.hasAnyRoleIn(role)
    }

  override fun getEnabledInternalStationsWithoutPaperCutterFor(
    role: PrinterStation.Role
  ): List<PrinterStation> =
    getEnabledInternalStationsFor(role).filterNot(PrinterStation::hasAutomaticPaperCutter)

  override fun getEnabledExternalStationsFor(role: PrinterStation.Role): List<PrinterStation> =
    printerStationMap.values.filter {
      it.isEnabled && !isStationInternal(it) && it.hasAnyRoleIn(role)
    }

  override fun getEnabledExternalStationsFor(jobTypeKey: String): List<PrinterStation> =
    printerStationMap.values.filter {
      it.isEnabled && !isStationInternal(it) && it.hasAnyJobTypeKeyIn(jobTypeKey)
    }

  override fun getNumberOfEnabledStationsFor(role: PrinterStation.Role): Int =
    printerStationMap.values.count { it.isEnabled && it.hasAnyRoleIn(role) }

  override fun getDisplayableStationsStringForPrinter(hardwarePrinterId: String): String {
    // Unlike the other queries this ignores enabled state, and it only matches stations that have
    // a hardware printer selected.
    val names = printerStationMap.values.filter { it.hasHardwarePrinterSelected() && it.selectedHardwarePrinterId == hardwarePrinterId }.map(PrinterStation::name)
    return ListPhrase.from(res.getString(R.string.list_pattern_long_nonfinal_separator)).format(names).toString()
  }

  override fun isTicketAutoNumberingEnabled() = orderTicketAutoNumberingSetting.isEnabled

  /**
   * A station counts as external exactly when this configuration flag is false.
   */
  private fun isStationInternal(station: PrinterStation): Boolean = station.configuration.internal

  init {
    // Each stored uuid is passed to the factory to build its station; a null preference yields an
    // empty map.
    printerStationMap =
      (stationUuidsSetting.get() ?: emptySet())
        .associateWith(printerStationFactory::generate)
        .toMutableMap()
    allStations = BehaviorRelay.createDefault(getAllStations())
  }
}
