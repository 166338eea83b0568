/*
 * Decides whether the switch-employees tooltip popup should appear and remembers, in a persisted
 * set of tokens, which employees have seen it. showIfUnseen shows the popup only when
 * shouldBeShown passes its checks; when the popup reports back, onPopupResult adds the current
 * employee's token, or a fixed token for guests, so later checks for that employee fail. All
 * guests share that one token, so one guest seeing the tooltip hides it for every guest.
 * getMessage picks the tooltip text from a feature flag and the passcode mode.
 */
package com.squareup.orderentry

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.sdk.reader.api.R as LEGACY_R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_UPDATED_GUEST_ACCESS
import com.squareup.ui.Showing
import com.squareup.util.Res
import com.squareup.x2.BadMaybeSquareDeviceCheck
import java.util.LinkedHashSet
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.com.squareup.mortar.PopupPresenter

/** This class tracks when employees have seen the tooltip and shows it once per employee */
@SingleIn(ActivityScope::class)
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = SwitchEmployeesEducationPresenter::class
)
class RealSwitchEmployeesEducationPresenter @Inject constructor(
  private val tooltipEnabled: @JvmSuppressWildcards Preference<SwitchEmployeesTooltipEnabled>,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  @SwitchEmployeesSeen private val employeesWhoHaveSeenTooltipSetSetting: Preference<Set<String>>,
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  private val res: Res,
  private val features: Features
) : PopupPresenter<Showing, Nothing>(), SwitchEmployeesEducationPresenter {
  /**
   * Runs when the popup returns; the result type is Nothing, so the argument can only be null and
   * is ignored.
   */
  override fun onPopupResult(result: Nothing?) {
    // Store the employee/guest has seen the tooltip
    val employees = employeesWhoHaveSeenTooltipSetSetting.get()
    val employeesToken = if (passcodeEmployeeManagement.isCurrentEmployeeAGuest) {
      GUEST_EMPLOYEE_TOKEN_FOR_TOOLTIP
    } else {
      passcodeEmployeeManagement.currentEmployeeToken
    }

    // A null or blank token saves nothing, so shouldBeShown stays true for that employee;
    // re-adding an existing token leaves the set's contents unchanged but still writes it.
    if (!employeesToken.isNullOrBlank()) {
      // The new set is sized one larger than the stored set and keeps insertion order, with the
      // added token last.
      val newSet = LinkedHashSet<String>(employees.size + 1)
      newSet.addAll(employees)
      newSet.add(employeesToken)
      employeesWhoHaveSeenTooltipSetSetting.set(newSet)
    }
  }

  override fun showIfUnseen() {
    if (shouldBeShown()) {
      show(Showing())
    }
  }

  override fun shouldBeShown(): Boolean {
    // Show only if:
    // - tooltip is enabled
    // - employee management is enabled
    // - employee management is unlocked (aka not in locked mode)
    // - employee has not seen that tooltip yet
    return tooltipEnabled.get() != SwitchEmployeesTooltipEnabled.DISABLED &&
      !badMaybeSquareDeviceCheck.badIsHodorCheck() &&
      passcodeEmployeeManagement.isEnabled &&
      passcodeEmployeeManagement.isUnlocked &&
      !employeesWhoHaveSeenTooltipSetSetting.get().contains(
        if (passcodeEmployeeManagement.isCurrentEmployeeAGuest) {
          GUEST_EMPLOYEE_TOKEN_FOR_TOOLTIP
        } else {
          // Because && short-circuits, this only runs once management is enabled and unlocked; a
          // non-guest with a null token then throws NullPointerException.
          passcodeEmployeeManagement.currentEmployeeToken!!
        }
      )
  }

  override fun getMessage(): String =
    if (features.isEnabled(USE_UPDATED_GUEST_ACCESS)) {
      if (passcodeEmployeeManagement.onlyRequireForRestrictedActions()) {
        res.getString(LEGACY_R.string.legacy_order_switch_employee_tooltip_restricted)
      } else {
        res.getString(LEGACY_R.string.legacy_order_switch_employee_tooltip_passcode)
      }
    } else {
      res.getString(LEGACY_R.string.legacy_order_switch_employee_tooltip)
    }

  companion object {
    // Token saved to the set for a guest employee
    const val GUEST_EMPLOYEE_TOKEN_FOR_TOOLTIP = "GUEST_EMPLOYEE"
  }
}
