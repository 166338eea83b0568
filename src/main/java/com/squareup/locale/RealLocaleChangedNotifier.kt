/*
 * Publishes the system locale as an observable that emits the current value on subscription and a
 * fresh reading on the main scheduler whenever a locale-change broadcast arrives.
 */
package com.squareup.locale

import android.app.Application
import android.content.Intent.ACTION_LOCALE_CHANGED
import android.content.res.Resources
import android.os.Build
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.util.rx2.registerForIntents
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealLocaleChangedNotifier @Inject constructor(
  context: Application,
  @Main private val mainScheduler: Scheduler,
) : LocaleChangedNotifier {
  override val locale: Observable<Locale> =
    context.registerForIntents(ACTION_LOCALE_CHANGED)
        .observeOn(mainScheduler)
        .map { currentLocale() }
        .startWith(currentLocale())

  private fun currentLocale(): Locale {
    // From API level N the configuration holds a locale list, whose first entry is the primary
    // locale; older releases expose a single locale field.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Resources.getSystem().configuration.locales[0]
    } else {
      @Suppress("DEPRECATION")
      Resources.getSystem().configuration.locale
    }
  }
}
