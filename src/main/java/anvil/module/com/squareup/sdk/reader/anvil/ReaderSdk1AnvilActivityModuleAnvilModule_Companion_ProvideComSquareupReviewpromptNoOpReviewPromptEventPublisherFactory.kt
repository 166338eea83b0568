/*
 * Bridges ReaderSdk1AnvilActivityModuleAnvilModule's ReviewPromptEventPublisher provider to
 * Dagger's Factory interface. One static method does the work, and get() and callers of the static
 * form share it.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.reviewprompt.ReviewPromptEventPublisher
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewPromptEventPublisherFactory :
    Factory<ReviewPromptEventPublisher> {
  // No state is read or kept, so calls may happen in any order and as often as needed.
  override fun get(): ReviewPromptEventPublisher =
      provideComSquareupReviewpromptNoOpReviewPromptEventPublisher()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewPromptEventPublisherFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewPromptEventPublisherFactory

  // Any null from the module is rejected with a NullPointerException carrying the message below.
  @JvmStatic
  fun provideComSquareupReviewpromptNoOpReviewPromptEventPublisher():
      ReviewPromptEventPublisher =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupReviewpromptNoOpReviewPromptEventPublisher(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
