package com.squareup.ui;

import com.squareup.api.ApiActivityController;

/** Dagger members injector of {@link ApiActivity}, after {@link SquareActivity_MembersInjector}. */
public final class ApiActivity_MembersInjector {
  private ApiActivity_MembersInjector() {
  }

  public static void injectApiActivityController(ApiActivity instance,
      ApiActivityController apiActivityController) {
    instance.apiActivityController = apiActivityController;
  }
}
