/*
 * Exposes the module's image-compressor provider to Dagger as a stateless Factory of
 * ImageCompressor.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.camerahelper.ImageCompressor

import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpImageCompressorFactory :
    Factory<ImageCompressor> {
  /**
   * get adds no caching; any scoping is decided elsewhere.
   */
  public override fun `get`(): ImageCompressor = provideComSquareupCamerahelperNoOpImageCompressor()

  @JvmStatic
  public
      fun create(): ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpImageCompressorFactory
      = this

  @JvmStatic
  public fun provideComSquareupCamerahelperNoOpImageCompressor(): ImageCompressor =
      Preconditions.checkNotNull(ReaderSdk1AnvilLoggedInModuleAnvilModule.provideComSquareupCamerahelperNoOpImageCompressor(),
      "Cannot return null from a non-@Nullable @Provides method")
}
