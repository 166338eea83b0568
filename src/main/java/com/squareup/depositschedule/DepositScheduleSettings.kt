/*
 * Defines the contract for observing and changing a weekly deposit schedule, plus the enums and
 * the immutable State it reports. Callers read State from state() or getDepositSchedule(); most
 * setters return a Single of the resulting State, but setDayOfWeek and setAllToCustom return
 * nothing. A default State is LOADING with no schedule and dayOfWeek -1, and its accessors read
 * the WeeklyDepositSchedule, throwing IllegalArgumentException while it is null.
 */
package com.squareup.depositschedule

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings
import com.squareup.protos.client.depositsettings.DepositInterval
import com.squareup.protos.client.depositsettings.WeeklyDepositSchedule
import com.squareup.receiving.FailureMessage

import io.reactivex.Observable
import io.reactivex.Single

import shadow.com.squareup.protos.common.time.LocalTime

/**
 * Exposes the deposit schedule state as an [Observable] and allows that state to be changed.
 */
interface DepositScheduleSettings {

  fun state(): Observable<State>

  fun getDepositSchedule(): Single<State>

  fun isVisible(storedBalanceStatus: StoredBalanceAsDefaultSettings.StoredBalanceStatus? = null): Boolean

  fun setDayOfWeek(dayOfWeek: Int)

  fun setAutomaticDepositsEnabled(enabled: Boolean): Single<State>

  fun setWeekendBalanceEnabled(enabled: Boolean): Single<State>

  fun setSameDayDeposit(sameDay: Boolean): Single<State>

  fun setAllToSameDay(): Single<State>

  fun setAllToOneToTwoBusinessDays(): Single<State>

  fun setAllToCustom()

  fun setCustom(dayOfWeek: Int, hourOfDay: Int): Single<State>

  enum class DepositSpeed {
    NO_SELECTION,
    ONE_TO_TWO_BUSINESS_DAYS,
    SAME_DAY,
    CUSTOM,
  }

  enum class AutomaticDeposits {
    UNCHANGED_AUTOMATIC_DEPOSITS,
    ENABLE_AUTOMATIC_DEPOSITS,
    DISABLE_AUTOMATIC_DEPOSITS
  }

  enum class WeekendBalance {
    UNCHANGED_WEEKEND_BALANCE,
    ENABLE_WEEKEND_BALANCE,
    DISABLE_WEEKEND_BALANCE
  }

  enum class SetDepositSpeed {
    UNCHANGED_DEPOSIT_SPEED,
    SET_ALL_TO_ONE_TO_TWO_BUSINESS_DAYS,
    SET_ALL_TO_SAME_DAY,
    SET_TO_ONE_TO_TWO_BUSINESS_DAYS,
    SET_TO_SAME_DAY,
  }

  enum class DepositScheduleState {
    LOADING, SUCCEEDED, FAILED
  }

  data class State(
    val depositScheduleState: DepositScheduleState = DepositScheduleState.LOADING,
    val weeklyDepositSchedule: WeeklyDepositSchedule? = null,
    val defaultCutoffTime: LocalTime? = null,
    val failureMessage: FailureMessage? = null,
    val depositSpeed: DepositSpeed = DepositSpeed.NO_SELECTION,
    val dayOfWeek: Int = -1
  ) {
    /**
     * Indexes the per-day settings list by dayOfWeek, so dayOfWeek must lie within that list;
     * dayOfWeek 2 reads the third entry, while the default -1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    fun depositInterval(): DepositInterval =
      dayOfWeekDepositSettings()[dayOfWeek].deposit_interval

    fun dayOfWeekDepositSettings(): List<DayOfWeekDepositSettings> =
      requireWeeklyDepositSchedule().day_of_week_deposit_settings

    /**
     * A missing settle_if_optional flag reads as false, and pausedSettlement treats its flag the
     * same way.
     */
    fun settleIfOptional(): Boolean =
      requireWeeklyDepositSchedule().settle_if_optional ?: false

    fun pausedSettlement(): Boolean =
      requireWeeklyDepositSchedule().paused_settlement ?: false

    /**
     * Shared guard for the accessors above, so each of them throws rather than returning a default
     * while weeklyDepositSchedule is null.
     */
    private fun requireWeeklyDepositSchedule(): WeeklyDepositSchedule {
      return weeklyDepositSchedule
          ?: throw IllegalArgumentException(
              "Expect weeklyDepositSchedule to be present."
          )
    }
  }
}
