package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.PasscodesSettings.AfterLogOutSetting
import com.squareup.permissions.PasscodesSettings.BackingOutOfSaleSetting
import com.squareup.permissions.PasscodesSettings.State
import com.squareup.util.rx2.Observables
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The passcode settings kept in the logged-in user's preferences. The account status this app
 * reads names no team passcode, so the state has none.
 *
 * While its scope lives it remembers the account owner as last stored with a passcode, so that an
 * employee list without the owner's passcode does not wipe it out (see [SqliteEmployeesStore]).
 * [Employees] is lazy because its store asks this class for the owner.
 */
@SingleIn(LoggedInScope::class)
class RealPasscodesSettings @Inject constructor(
  @BackingOutOfSaleSetting private val backingOutOfSale: Preference<Boolean>,
  @AfterLogOutSetting private val afterLogOut: Preference<Boolean>,
  private val employees: Lazy<Employees>
) : PasscodesSettings, Scoped {

  @Volatile private var accountOwner: Employee? = null

  override fun state(): Observable<State> =
    Observables.combineLatest(backingOutOfSale.asObservable(), afterLogOut.asObservable()) {
      backingOut, afterLogOut -> State(null, backingOut, afterLogOut)
    }.distinctUntilChanged()

  override fun getLatestState(): State = State(null, backingOutOfSale.get(), afterLogOut.get())

  override fun isTeamPasscodeEnabled(state: State): Boolean = !state.teamPasscode.isNullOrEmpty()

  override fun getAccountOwnerEmployee(): Employee? = accountOwner

  override fun onEnterScope(scope: MortarScope) {
    employees.get().allEmployees()
        .subscribe { all ->
          all.firstOrNull { it.isAccountOwner && it.hashedPasscode != null }
              ?.let { accountOwner = it }
        }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
  }
}
