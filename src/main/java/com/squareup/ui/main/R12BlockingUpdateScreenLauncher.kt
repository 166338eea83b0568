/*
 * Puts the reader warning for a contactless reader's blocking update on screen through Flow, and
 * returns whether it did. The Flow is resolved lazily, at the first attempt that passes the path
 * check, not when the launcher is built.
 */
package com.squareup.ui.main

import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType
import com.squareup.glyph.GlyphTypeface
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.errors.RootReaderWarningScreen
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Shows that a contactless reader takes no payment until its update is installed, unless a reader
 * warning shows already.
 */
class R12BlockingUpdateScreenLauncher @Inject constructor(
  private val posContainer: PosContainer,
  private val flow: Lazy<Flow>
) : ContentLauncher<Void> {
  override fun attemptToShowContent(input: Void?): Boolean {
    // Returns false when any RootReaderWarningScreen is already in the path, even one with another
    // warning type, so the warning shown is not replaced.
    if (posContainer.currentPathIncludes(RootReaderWarningScreen::class.java)) return false
    flow.get().set(
        RootReaderWarningScreen(
            ReaderWarningParameters.Builder()
                .warningType(ReaderWarningType.R12_BLOCKING_UPDATE)
                .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
                .titleId(R.string.r12_blocking_update_title)
                .messageId(R.string.r12_blocking_update_message)
                .build()
        )
    )
    // True means the history was set to the warning screen.
    return true
  }
}
