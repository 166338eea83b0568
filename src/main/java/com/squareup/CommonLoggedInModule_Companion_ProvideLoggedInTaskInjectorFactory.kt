/*
 * Supplies the task injector for retrofit tasks through Dagger's Factory: get() takes a
 * LoggedInMortarContext from its provider and hands it to provideLoggedInTaskInjector, which
 * delegates to CommonLoggedInModule.Companion. This class keeps no instance, so every get()
 * repeats both the provider read and the module call.
 */
package com.squareup

import com.squareup.queue.retrofit.RetrofitTask
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.com.squareup.tape.TaskInjector

public class CommonLoggedInModule_Companion_ProvideLoggedInTaskInjectorFactory(
  private val loggedInMortarContextProvider: Provider<LoggedInMortarContext>
) : Factory<TaskInjector<RetrofitTask<*>>> {
  public override fun `get`(): TaskInjector<RetrofitTask<*>> =
      provideLoggedInTaskInjector(loggedInMortarContextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(loggedInMortarContextProvider: Provider<LoggedInMortarContext>):
        CommonLoggedInModule_Companion_ProvideLoggedInTaskInjectorFactory =
        CommonLoggedInModule_Companion_ProvideLoggedInTaskInjectorFactory(loggedInMortarContextProvider)

    // Checks the module result, so a null injector fails here with a NullPointerException rather
    // than being handed on to the caller.
    @JvmStatic
    public fun provideLoggedInTaskInjector(loggedInMortarContext: LoggedInMortarContext):
        TaskInjector<RetrofitTask<*>> = Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideLoggedInTaskInjector(loggedInMortarContext),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
