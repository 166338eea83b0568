/*
 * A Dagger factory for NativeMessagesVisibility that takes no inputs and forwards to
 * ReaderSdk1AnvilActivityModuleAnvilModule. It turns a null result into an immediate
 * NullPointerException.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.messages.applet.NativeMessagesVisibility
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopNativeMessagesVisibilityFactory :
    Factory<NativeMessagesVisibility> {
  override fun get(): NativeMessagesVisibility =
      provideComSquareupMessagesAppletNoopNativeMessagesVisibility()

  // @JvmStatic makes this a static method for Java callers, and it returns the object singleton
  // rather than a new factory.
  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopNativeMessagesVisibilityFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopNativeMessagesVisibilityFactory

  // The result is whatever the module method returns, checked only for null. No wrapping or
  // caching happens here.
  @JvmStatic
  fun provideComSquareupMessagesAppletNoopNativeMessagesVisibility():
      NativeMessagesVisibility =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupMessagesAppletNoopNativeMessagesVisibility(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
