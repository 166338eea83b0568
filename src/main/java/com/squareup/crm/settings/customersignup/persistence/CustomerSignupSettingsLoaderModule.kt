package com.squareup.crm.settings.customersignup.persistence

import dagger.Binds
import dagger.Module

/** The sign-up settings come from the copy kept on the device. */
@Module
abstract class CustomerSignupSettingsLoaderModule {
  @Binds
  abstract fun bindCustomerSignUpSettingsLoader(
    loader: LocalCustomerSignUpSettingsLoader
  ): CustomerSignUpSettingsLoader
}
