/*
 * Gives Dagger a ScaleTracker by calling ReaderSdk1AnvilActivityModuleAnvilModule, through a
 * stateless object whose get() and static provide method share one null-checked path.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.scales.ScaleTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupScalesNoopScaleTrackerFactory :
    Factory<ScaleTracker> {
  override fun get(): ScaleTracker = provideComSquareupScalesNoopScaleTracker()

  // Hands back the object itself, so every caller gets the same factory.
  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupScalesNoopScaleTrackerFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupScalesNoopScaleTrackerFactory

  // checkNotNull throws a NullPointerException instead of returning null if the module gives no
  // tracker.
  @JvmStatic
  fun provideComSquareupScalesNoopScaleTracker(): ScaleTracker =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupScalesNoopScaleTracker(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
