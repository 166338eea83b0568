package com.squareup.merchantimages

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.picasso.RequestCreator
import shadow.com.squareup.picasso.Transformation
import shadow.com.squareup.pollexor.Thumbor

/**
 * The merchant's curated image, from the account status, loaded through a Picasso that keeps it
 * on disk. It is fetched once at the screen's size through Thumbor, whatever view shows it.
 */
@SingleIn(LoggedInScope::class)
class RealCuratedImage @Inject constructor(
  singleImagePicassoFactory: SingleImagePicassoFactory,
  private val settings: AccountStatusSettings,
  private val thumbor: Thumbor,
  private val context: Application
) : CuratedImage, MerchantImagePicasso {
  private val picasso by lazy { singleImagePicassoFactory.create("curated-image") }

  override fun merchantImageUri(): Observable<Optional<String>> =
    settings.settingsAvailableRx2()
        .map { Optional.ofNullable(it.merchantLocationSettings.curatedImageUrl?.takeIf(String::isNotBlank)) }
        .distinctUntilChanged()

  override fun load(
    image: WorkflowMerchantImage?,
    configuration: MerchantImageConfiguration
  ): RequestCreator? {
    val uri = image?.uri ?: return null
    val metrics = context.resources.displayMetrics
    val request = picasso.load(thumbor.resizedUrl(uri, metrics.widthPixels, metrics.heightPixels))
    return when (configuration) {
      MerchantImageConfiguration.Darkened -> request.transform(Darken)
    }
  }

  override fun cancelRequest(view: ImageView) = picasso.cancelRequest(view)

  /** Lays black at [DARKEN_ALPHA] over the image, for white text to read over it. */
  private object Darken : Transformation {
    override fun transform(source: Bitmap): Bitmap {
      val darkened = source.copy(Bitmap.Config.ARGB_8888, true)
      Canvas(darkened).drawColor(Color.argb(DARKEN_ALPHA, 0, 0, 0))
      if (darkened !== source) source.recycle()
      return darkened
    }

    override fun key() = "darkened"
  }

  private companion object {
    const val DARKEN_ALPHA = 0x80
  }
}
