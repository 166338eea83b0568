/*
 * Declares the lock screen as a single parcelable screen key with its layout. Its presenter sends
 * the entered passcode to PasscodeEmployeeManagement.unlock(), then either leaves the screen or
 * tells the view the passcode was refused. EnterPasscodeToUnlockView gets that presenter through
 * the components declared here.
 */
package com.squareup.ui.permissions

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.ViewPresenter

/** The lock screen: an employee's passcode unlocks the app and makes them the current employee. */
@WithComponent(EnterPasscodeToUnlockScreen.Component::class)
class EnterPasscodeToUnlockScreen private constructor() : InMainActivityScope(), LayoutScreen, Parcelable {
  /**
   * There is one shared instance, and CREATOR restores that same instance from a parcel, so the
   * screen carries no state of its own.
   */
  companion object {
    @JvmField val INSTANCE = EnterPasscodeToUnlockScreen()

    @JvmField val CREATOR: Parcelable.Creator<EnterPasscodeToUnlockScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  override fun screenLayout(): Int = R.layout.enter_passcode_to_unlock_view

  @SingleIn(EnterPasscodeToUnlockScreen::class)
  class Presenter @Inject constructor(
    private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
    private val flow: Flow
  ) : ViewPresenter<EnterPasscodeToUnlockView>() {
    /** Unlocks with [passcode] and leaves the lock screen; a passcode of no employee is refused. */
    fun onUnlock(passcode: String) {
      // observeOn moves the callbacks onto the main thread before the view is touched. The first
      // callback goes back; the second and third both show the refusal and do nothing if the view
      // was already dropped.
      passcodeEmployeeManagement.unlock(passcode)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ flow.goBack() }, { view?.showRefused() }, { view?.showRefused() })
    }
  }

  interface ParentComponent {
    fun enterPasscodeToUnlockScreen(): Component
  }

  @SingleIn(EnterPasscodeToUnlockScreen::class)
  interface Component {
    fun inject(view: EnterPasscodeToUnlockView)
  }
}
