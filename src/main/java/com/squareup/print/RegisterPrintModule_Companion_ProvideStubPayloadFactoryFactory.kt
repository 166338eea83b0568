/*
 * Provides StubPayload.Factory objects by pulling a ReceiptFormatter, AccountStatusSettings and
 * EmployeeManagement from their providers and passing them to
 * RegisterPrintModule.provideStubPayloadFactory, which constructs a new factory from them. create
 * performs no lookups, so the three dependencies are resolved lazily, once per get call.
 */
package com.squareup.print

import com.squareup.permissions.EmployeeManagement
import com.squareup.print.payload.StubPayload
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RegisterPrintModule_Companion_ProvideStubPayloadFactoryFactory(
  private val formatterProvider: Provider<ReceiptFormatter>,
  private val settingsProvider: Provider<AccountStatusSettings>,
  private val employeeManagementProvider: Provider<EmployeeManagement>
) : Factory<StubPayload.Factory> {
  /**
   * Providers are read in the order formatter, settings, employee management, matching the
   * parameter order of the module method.
   */
  override fun `get`(): StubPayload.Factory = provideStubPayloadFactory(formatterProvider.get(),
      settingsProvider.get(), employeeManagementProvider.get())

  companion object {
    @JvmStatic
    fun create(
      formatterProvider: Provider<ReceiptFormatter>,
      settingsProvider: Provider<AccountStatusSettings>,
      employeeManagementProvider: Provider<EmployeeManagement>
    ): RegisterPrintModule_Companion_ProvideStubPayloadFactoryFactory =
        RegisterPrintModule_Companion_ProvideStubPayloadFactoryFactory(formatterProvider,
        settingsProvider, employeeManagementProvider)

    // checkNotNull fails with the given message if the module returns null, so a
    // StubPayload.Factory is always non-null when this returns.
    @JvmStatic
    fun provideStubPayloadFactory(
      formatter: ReceiptFormatter,
      settings: AccountStatusSettings,
      employeeManagement: EmployeeManagement
    ): StubPayload.Factory =
        Preconditions.checkNotNull(RegisterPrintModule.provideStubPayloadFactory(formatter, settings,
        employeeManagement), "Cannot return null from a non-@Nullable @Provides method")
  }
}
