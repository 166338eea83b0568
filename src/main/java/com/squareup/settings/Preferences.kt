@file:JvmName("Preferences")

package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asFlow

/** Extension function to store the name of an enum in the underlying preference. */
inline fun <reified T : Enum<T>> RxSharedPreferences.getEnum(
  key: String,
  defaultValue: T
): Preference<T> = getEnum(key, defaultValue, T::class.java)

/** Stores a set of [T] using [EnumSetPreferenceAdapter]. */
inline fun <reified T : Enum<T>> RxSharedPreferences.getEnumSet(
  key: String,
  defaultValue: Set<T>
): Preference<Set<T>> = getEnumSet(key, defaultValue, T::class.java)

/**
 * Non-reified overload for callers that already hold the enum class; the reified getEnumSet
 * forwards here.
 */
fun <T : Enum<T>?> RxSharedPreferences.getEnumSet(
  key: String,
  defaultValue: Set<T>,
  type: Class<T>
): Preference<Set<T>> {
  return getObject(key, defaultValue, EnumSetPreferenceAdapter(type))
}

/** Stores [T] as JSON, using [typeToken] for its type. */
fun <T : Any> RxSharedPreferences.getGsonGeneric(
  key: String,
  gson: Gson,
  defaultValue: T,
  typeToken: TypeToken<T>
): Preference<T> = getObject(
  key, defaultValue,
  GsonPreferenceAdapter(gson, typeToken.type, defaultValue)
)

/** Stores [T] as JSON, using the runtime class of [defaultValue] as its type. */
fun <T : Any> RxSharedPreferences.getGsonScalar(
  key: String,
  gson: Gson,
  defaultValue: T
): Preference<T> = getObject(
  key,
  defaultValue, GsonPreferenceAdapter(gson, defaultValue::class.java, defaultValue)
)

/**
 * Returns a copy of the current map, so edits reach the preference only when passed back to set.
 */
fun <K, V, M : Map<K, V>> Preference<M>.toMutableMap(): MutableMap<K, V> = get().toMutableMap()

/**
 * StateFlow view of the preference: collection follows asObservable, while value and replayCache
 * read the preference on each access instead of caching emissions.
 */
fun <T : Any> Preference<T>.asStateFlow(): StateFlow<T> =
  object : StateFlow<T> {
    override val value get() = get()
    // Always exactly one element, the current value.
    override val replayCache: List<T> get() = listOf(get())

    // The preference's changes never end, so neither does collecting them.
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
      asObservable().asFlow().collect(collector)
      awaitCancellation()
    }
  }
