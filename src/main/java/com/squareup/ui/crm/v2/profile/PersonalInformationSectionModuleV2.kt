package com.squareup.ui.crm.v2.profile

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.squareup.ui.crm.annotations.EmailAppAvailable
import com.squareup.ui.crm.annotations.MapAppAvailable
import com.squareup.ui.crm.annotations.PhoneAppAvailable
import dagger.Module
import dagger.Provides

/**
 * Whether the device has apps to email, call or map a customer, which decides whether the
 * profile's email, phone and address rows can be tapped.
 */
@Module
object PersonalInformationSectionModuleV2 {
  @Provides
  @EmailAppAvailable
  @JvmStatic
  fun providesEmailAppAvailable(application: Application): Boolean =
    application.canHandle(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))

  @Provides
  @PhoneAppAvailable
  @JvmStatic
  fun providesPhoneAppAvailable(application: Application): Boolean =
    application.canHandle(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")))

  @Provides
  @MapAppAvailable
  @JvmStatic
  fun providesMapAppAvailable(application: Application): Boolean =
    application.canHandle(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")))

  private fun Application.canHandle(intent: Intent): Boolean =
    intent.resolveActivity(packageManager) != null
}
