package com.squareup.merchantimages

import dagger.Binds
import dagger.Module

/** The merchant's curated image, for the buyer screens that show it. */
@Module
abstract class MerchantImagesModule {
  @Binds abstract fun bindCuratedImage(image: RealCuratedImage): CuratedImage

  @Binds abstract fun bindMerchantImagePicasso(image: RealCuratedImage): MerchantImagePicasso

  @Binds abstract fun bindMerchantImageWorkflow(workflow: RealMerchantImageWorkflow): MerchantImageWorkflow
}
