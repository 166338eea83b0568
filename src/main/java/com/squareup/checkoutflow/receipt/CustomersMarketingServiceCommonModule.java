/*
 * Supplies CustomersMarketingService by asking the @RetrofitAuthenticated ServiceCreator to create
 * it; with no scope, each injection calls create again.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomersMarketingServiceCommonModule {

  @Provides static CustomersMarketingService provideCustomersMarketingService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(CustomersMarketingService.class);
  }
}
