/*
 * Dagger module contributed to the app scope that supplies a single LibraryLoader and a single
 * Crashnado for that scope. The loader is a RelinkerLibraryLoader built from the Application, the
 * scoped Crashnado that provideCrashnado returns, and a native library logger.
 */
package com.squareup.cardreader.loader

import android.app.Application
import com.squareup.crashnado.Crashnado
import com.squareup.crashnado.CrashnadoReporter
import com.squareup.crashnado.RealCrashnado
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object RelinkerLibraryLoaderModule {
  @Provides
  @SingleIn(AppScope::class)
  fun bindRelinkerLoader(
      application: Application,
      crashnado: Crashnado,
      libraryLogger: LibraryLoader.NativeLibraryLogger
  ): LibraryLoader = RelinkerLibraryLoader(application, crashnado, libraryLogger)

  @Provides
  @SingleIn(AppScope::class)
  fun provideCrashnado(
      application: Application,
      crashReporter: CrashnadoReporter
  ): Crashnado = RealCrashnado(application, crashReporter)
}
