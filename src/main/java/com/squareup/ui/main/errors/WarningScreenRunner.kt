package com.squareup.ui.main.errors

import io.reactivex.Observable

/** What a [WarningScreenView] shows, and what its buttons and the back key do. */
interface WarningScreenRunner {
  fun screenData(): Observable<WarningScreenData>

  fun onButtonClicked(button: WarningScreenData.Button)

  fun onBackPressed()
}
