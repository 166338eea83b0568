/*
 * Supplies the file thread's ThreadEnforcer to Dagger: get takes a FileThreadHolder from the
 * provider and passes it to provideFilethreadEnforcer, which calls FileThreadModule.Companion.
 */
package com.squareup.thread

import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class FileThreadModule_Companion_ProvideFilethreadEnforcerFactory(
  private val param0: Provider<FileThreadHolder>
) : Factory<ThreadEnforcer> {
  override fun `get`(): ThreadEnforcer = provideFilethreadEnforcer(param0.get())

  public companion object {
    // create only wraps the provider; the holder is not requested until get runs.
    @JvmStatic
    public fun create(param0: Provider<FileThreadHolder>):
        FileThreadModule_Companion_ProvideFilethreadEnforcerFactory =
        FileThreadModule_Companion_ProvideFilethreadEnforcerFactory(param0)

    // A null from the module throws instead of being returned.
    @JvmStatic
    public fun provideFilethreadEnforcer(param0: FileThreadHolder): ThreadEnforcer =
        Preconditions.checkNotNull(FileThreadModule.Companion.provideFilethreadEnforcer(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
