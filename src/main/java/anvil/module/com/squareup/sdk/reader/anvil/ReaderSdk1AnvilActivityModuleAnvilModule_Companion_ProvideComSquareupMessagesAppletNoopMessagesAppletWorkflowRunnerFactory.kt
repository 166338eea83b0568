/*
 * Feeds a MessagesAppletWorkflowRunner into Dagger. get() and create() meet the Factory contract,
 * and the runner itself comes from ReaderSdk1AnvilActivityModuleAnvilModule through the static
 * provide method below.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.messages.applet.MessagesAppletWorkflowRunner
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunnerFactory :
    Factory<MessagesAppletWorkflowRunner> {
  override fun get(): MessagesAppletWorkflowRunner =
      provideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunner()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunnerFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunnerFactory

  // checkNotNull passes a non-null runner through unchanged and throws a NullPointerException with
  // the message below when it is null.
  @JvmStatic
  fun provideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunner():
      MessagesAppletWorkflowRunner =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunner(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
