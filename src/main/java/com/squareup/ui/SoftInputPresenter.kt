package com.squareup.ui

import com.squareup.container.ContainerTreeKey
import com.squareup.workflow.pos.SoftInputMode
import javax.inject.Scope

/** Sets how the keyboard treats the window for each screen shown. */
interface SoftInputPresenter {
  /** The scope in which one presenter serves the whole activity. */
  @Scope annotation class SharedScope

  /** Readies the keyboard for [screen]; [defaultMode] applies unless the screen asks otherwise. */
  fun prepKeyboardForScreen(screen: ContainerTreeKey, defaultMode: SoftInputMode)
}
