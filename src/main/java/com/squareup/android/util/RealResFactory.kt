/*
 * Builds a Res for any requested locale by taking the Application's view context, deriving a
 * context with that locale and wrapping its Resources. Each call constructs a new Res.
 */
package com.squareup.android.util

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.util.Res
import com.squareup.util.ResFactory
import com.squareup.util.viewContext
import com.squareup.util.withLocale
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class RealResFactory @Inject constructor(private val context: Application) : ResFactory {
  override fun createRes(locale: Locale): Res =
    Res.RealRes(
      context.viewContext.withLocale(locale)
        .resources
    )
}
