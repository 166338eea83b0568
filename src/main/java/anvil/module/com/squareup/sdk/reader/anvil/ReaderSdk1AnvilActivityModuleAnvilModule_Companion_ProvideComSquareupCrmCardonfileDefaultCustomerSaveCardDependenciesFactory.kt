package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.crm.cardonfile.CustomerSaveCardDependencies
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * One stateless instance, and each get() asks the module again rather than caching.
 */
object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory :
    Factory<CustomerSaveCardDependencies> {
  override fun get(): CustomerSaveCardDependencies = provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory

  // A null from the module throws a NullPointerException with the message below.
  @JvmStatic
  fun provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies(): CustomerSaveCardDependencies =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
