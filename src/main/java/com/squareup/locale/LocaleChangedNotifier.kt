package com.squareup.locale

import io.reactivex.Observable
import java.util.Locale

/** The device's locale now, then each locale it is changed to. */
interface LocaleChangedNotifier {
  val locale: Observable<Locale>
}
