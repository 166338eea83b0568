/*
 * Supplies a Preference holding a List of Message by passing an RxSharedPreferences and a Gson,
 * each fetched from its own provider, to LoggedInSettingsModule.provideMessageCenterMessages.
 * create() only stores the two providers. get() resolves both providers on every call before
 * asking the module, and keeps no result of its own.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.server.messages.Message
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LoggedInSettingsModule_ProvideMessageCenterMessagesFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>,
  private val gsonProvider: Provider<Gson>
) : Factory<Preference<List<Message>>> {
  override fun get(): Preference<List<Message>> = provideMessageCenterMessages(rxSharedPreferencesProvider.get(), gsonProvider.get())

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>,
      gsonProvider: Provider<Gson>
    ): LoggedInSettingsModule_ProvideMessageCenterMessagesFactory {
      return LoggedInSettingsModule_ProvideMessageCenterMessagesFactory(rxSharedPreferencesProvider,
          gsonProvider)
    }

    @JvmStatic
    fun provideMessageCenterMessages(
      rxSharedPreferences: RxSharedPreferences,
      gson: Gson
    ): Preference<List<Message>> {
      // If the module returns null, checkNotNull throws a NullPointerException with this message,
      // so neither get() nor this method ever yields null.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideMessageCenterMessages(rxSharedPreferences, gson),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
