/*
 * Base presenter for a settings section view. Subclasses supply the title, the screen key class
 * and the save logic, and this class connects them to the action bar, back navigation and save
 * triggers. On load it rebuilds the action bar whenever the back-arrow flag emits, and it saves
 * when the notifier requests a save for this screen; both subscriptions end when the view
 * detaches. On entering the scope it listens for logout, which saves and sets a flag so that
 * dropping the view afterwards skips a second save.
 */
package com.squareup.ui.settings

import android.os.Bundle
import android.view.ViewGroup
import com.squareup.badbus.BadBus
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.settingsv2.legacy.SaveSettingsNotifier
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.settingsv2.legacy.SettingsBackHandler
import com.squareup.ui.HasNohoActionBar
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Device
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.Observable
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

abstract class SettingsSectionPresenter<T>(
  coreParameters: CoreParameters
) : ViewPresenter<T>() where T : ViewGroup, T : HasNohoActionBar {

  /**
   * Bundles the dependencies that every section needs into one constructor argument.
   */
  class CoreParameters(
    val flow: Flow,
    val settingsBackHandler: SettingsBackHandler,
    val settingsActionBarConfig: SettingsActionBarConfig,
    val saveSettingsNotifier: SaveSettingsNotifier,
    val onLoggingOut: Observable<Unit>,
    val device: Device,
    val badBus: BadBus
  )

  private val flow = coreParameters.flow
  private val settingsBackHandler: SettingsBackHandler = coreParameters.settingsBackHandler
  protected val device = coreParameters.device
  private val settingsActionBarConfig = coreParameters.settingsActionBarConfig
  private val saveSettingsNotifier = coreParameters.saveSettingsNotifier
  private val onLoggingOut = coreParameters.onLoggingOut

  /**
   * Set once the user starts logging out. The settings are saved at that point,
   * so dropping the view afterwards does not save them again.
   */
  private var loggingOut = false

  override fun onLoad(savedInstanceState: Bundle?) {
    view.disposeOnDetach {
      // Each emission replaces the whole action bar config, so the title is set again and the up
      // button is present only while the flag is true.
      shouldShowBackButton(settingsActionBarConfig)
        .subscribe { hasBackArrow: Boolean ->
          view.actionBar.config =
            NohoActionBar.Config.Builder().apply {
              setTitle(actionbarText)
              setTitleCentered(true)
              if (hasBackArrow) {
                setUpButton(UpIcon.BACK_ARROW) { onUpPressedAction() }
              }
            }.build()
        }
    }

    view.disposeOnDetach {
      // Saves only when a save is requested for the screen class this subclass returns.
      saveSettingsNotifier.onSaveSettings(screenForAssertion()).subscribe {
        saveSettings()
      }
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    // Bound to the scope rather than to the view, so this subscription is not disposed when the
    // view detaches.
    onLoggingOut.subscribeWith(scope) {
      loggingOut = true
      saveSettings()
    }
  }

  override fun dropView(view: T) {
    // The identity check ignores drops of a view that is no longer the attached one, and the flag
    // skips the save once logout has already saved.
    if (!loggingOut && view === getView()) {
      saveSettings()
    }
    super.dropView(view)
  }

  @Suppress("LeakingThis")
  protected open fun onUpPressedAction() {
    settingsBackHandler.goBackFrom(screenForAssertion())
  }

  /**
   * Subclasses may override this to supply their own back-arrow flag stream; by default it follows
   * the shared config.
   */
  protected open fun shouldShowBackButton(config: SettingsActionBarConfig): Observable<Boolean> {
    return config.shouldShowBackButtonForPage
  }

  protected abstract fun saveSettings()
  /**
   * The returned key class is used both to match save requests and as the origin passed to the
   * back handler.
   */
  protected abstract fun screenForAssertion(): Class<out RegisterTreeKey>
  protected open fun onUpPressed() = false

  abstract val actionbarText: TextModel<CharSequence>
}
