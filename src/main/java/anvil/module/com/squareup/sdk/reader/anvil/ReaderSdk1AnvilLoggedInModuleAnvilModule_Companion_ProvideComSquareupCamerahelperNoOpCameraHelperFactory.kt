/*
 * Wraps the module's camera-helper provider in a Dagger Factory, so the graph can obtain a
 * CameraHelper on request.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.camerahelper.CameraHelper

import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory :
    Factory<CameraHelper> {
  public override fun `get`(): CameraHelper = provideComSquareupCamerahelperNoOpCameraHelper()

  /**
   * The factory holds no dependencies, so create returns this single object instead of building a
   * new factory.
   */
  @JvmStatic
  public
      fun create(): ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory
      = this

  /**
   * checkNotNull throws a NullPointerException with the given message if the module method returns
   * null.
   */
  @JvmStatic
  public fun provideComSquareupCamerahelperNoOpCameraHelper(): CameraHelper =
      Preconditions.checkNotNull(ReaderSdk1AnvilLoggedInModuleAnvilModule.provideComSquareupCamerahelperNoOpCameraHelper(),
      "Cannot return null from a non-@Nullable @Provides method")
}
