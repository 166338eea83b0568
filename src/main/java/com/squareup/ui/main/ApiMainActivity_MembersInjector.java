/*
 * Sets ApiMainActivity's three injected controller fields, with one static method per field, each
 * doing a plain field write into the given activity. The private constructor means the class is
 * never instantiated and only holds these methods.
 */
package com.squareup.ui.main;

import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionController;

/** Dagger members injector of {@link ApiMainActivity}, after {@link MainActivity_MembersInjector}. */
public final class ApiMainActivity_MembersInjector {
  private ApiMainActivity_MembersInjector() {
  }

  public static void injectApiTransactionController(ApiMainActivity instance,
      ApiTransactionController apiTransactionController) {
    // Kotlin gives a lateinit property's backing field the property's own visibility, so this
    // public field can be assigned from Java.
    instance.apiTransactionController = apiTransactionController;
  }

  public static void injectApiAddCardOnFileController(ApiMainActivity instance,
      ApiAddCardOnFileController apiAddCardOnFileController) {
    instance.apiAddCardOnFileController = apiAddCardOnFileController;
  }

  public static void injectApiReaderSettingsController(ApiMainActivity instance,
      ApiReaderSettingsController apiReaderSettingsController) {
    instance.apiReaderSettingsController = apiReaderSettingsController;
  }
}
