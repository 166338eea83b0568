/*
 * Persists two optional instants in logged-in shared preferences through RxSharedPreferences,
 * stored as ISO-8601 text. An absent key stands for null: getters check isSet instead of comparing
 * with the default, and setting null deletes the key. reset clears both keys, and
 * anyPreferencesChanged signals later writes or deletions of either key.
 */
package com.squareup.checkoutflow.core.orderbillfallback

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.LoggedInSettings
import io.reactivex.Observable
import javax.inject.Inject
import org.threeten.bp.Instant

/**
 * Simple data store backed by sharedPreferences which records the instants of
 * the last server error and of the last incomplete checkout.
 */
class OrdersFallbackErrorDataStore @Inject constructor(
  @LoggedInSettings rxSharedPreferences: RxSharedPreferences
) {
  /**
   * Instant.MIN is only the library default for get(); the getters never return it because they
   * test isSet first.
   */
  private val lastServerErrorInstantPreference: Preference<Instant> =
    rxSharedPreferences.getObject(
        LAST_SERVER_ERROR_INSTANT_KEY,
        Instant.MIN,
        InstantPreferenceConverter
    )

  private val lastIncompleteCheckoutInstantPreference: Preference<Instant> =
    rxSharedPreferences.getObject(
        LAST_INCOMPLETE_CHECKOUT_INSTANT_KEY,
        Instant.MIN,
        InstantPreferenceConverter
    )

  /**
   * Null in, null out: assigning null deletes the key, so the next read returns null rather than a
   * stale instant.
   */
  var lastServerErrorInstant: Instant?
    get() = when (lastServerErrorInstantPreference.isSet) {
      true -> lastServerErrorInstantPreference.get()
      false -> null
    }
    set(value) {
      if (value != null) {
        lastServerErrorInstantPreference.set(value)
      } else {
        lastServerErrorInstantPreference.delete()
      }
    }

  var lastIncompleteCheckoutInstant: Instant?
    get() = when (lastIncompleteCheckoutInstantPreference.isSet) {
      true -> lastIncompleteCheckoutInstantPreference.get()
      false -> null
    }
    set(value) {
      if (value != null) {
        lastIncompleteCheckoutInstantPreference.set(value)
      } else {
        lastIncompleteCheckoutInstantPreference.delete()
      }
    }

  /**
   * After this both getters return null, so the controller reports no fallback timeout.
   */
  fun reset() {
    lastServerErrorInstantPreference.delete()
    lastIncompleteCheckoutInstantPreference.delete()
  }

  /**
   * Values are discarded; subscribers learn only that something changed and must read the getters
   * again for the new instants.
   */
  val anyPreferencesChanged: Observable<Unit> = Observable.merge(
      lastServerErrorInstantPreference.asObservable()
          // skip the initial value, since it will fire without being an update
          .skip(1),
      lastIncompleteCheckoutInstantPreference.asObservable()
          // skip the initial value, since it will fire without being an update
          .skip(1)
  ).map {
    // Emit a Unit signal
  }

  /**
   * Instant.toString writes ISO-8601 text that Instant.parse reads back to the same instant.
   */
  private object InstantPreferenceConverter : Preference.Converter<Instant> {
    override fun deserialize(serialized: String): Instant = Instant.parse(serialized)
    override fun serialize(value: Instant): String = value.toString()
  }

  companion object {
    private const val LAST_SERVER_ERROR_INSTANT_KEY: String = "LAST_SERVER_ERROR_INSTANT_KEY"
    private const val LAST_INCOMPLETE_CHECKOUT_INSTANT_KEY: String =
      "LAST_INCOMPLETE_CHECKOUT_INSTANT_KEY"
  }
}
