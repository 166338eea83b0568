/*
 * Exposes the ReviewPromptAnalytics from ReaderSdk1AnvilActivityModuleAnvilModule to Dagger
 * through a stateless object factory. Both get() and the static method end in the same
 * null-checked module call.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.reviewprompt.ReviewPromptAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewPromptAnalyticsFactory :
    Factory<ReviewPromptAnalytics> {
  override fun get(): ReviewPromptAnalytics = provideComSquareupReviewpromptNoOpReviewPromptAnalytics()

  // Returns the same object on every call, since the factory carries no configuration.
  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewPromptAnalyticsFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewPromptAnalyticsFactory

  // A null from the module becomes a NullPointerException here, so the declared non-null return
  // type holds for every caller.
  @JvmStatic
  fun provideComSquareupReviewpromptNoOpReviewPromptAnalytics(): ReviewPromptAnalytics =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupReviewpromptNoOpReviewPromptAnalytics(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
