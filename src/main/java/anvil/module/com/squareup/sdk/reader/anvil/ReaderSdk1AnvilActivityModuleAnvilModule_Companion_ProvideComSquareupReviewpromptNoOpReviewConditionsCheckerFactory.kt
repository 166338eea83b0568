/*
 * Wraps ReaderSdk1AnvilActivityModuleAnvilModule's ReviewConditionsChecker provider as a Dagger
 * Factory. Calls run from get() to the static provide method to the module, with a non-null check
 * on the way back.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.reviewprompt.ReviewConditionsChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewConditionsCheckerFactory :
    Factory<ReviewConditionsChecker> {
  // Delegates rather than caching, so each get() asks the module again.
  override fun get(): ReviewConditionsChecker =
      provideComSquareupReviewpromptNoOpReviewConditionsChecker()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewConditionsCheckerFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupReviewpromptNoOpReviewConditionsCheckerFactory

  // Throws a NullPointerException with the message below if the module yields null. Otherwise it
  // returns the checker as is.
  @JvmStatic
  fun provideComSquareupReviewpromptNoOpReviewConditionsChecker():
      ReviewConditionsChecker =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupReviewpromptNoOpReviewConditionsChecker(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
