/*
 * Connects a reader warning screen's handler to the view that shows it. When the view is taken,
 * onEnterScope reads the screen from the view's context, asks the screen for its handler, and ties
 * that handler to this presenter's scope and to chip card insert and remove. onLoad then passes
 * the screen's parameters through the handler's from() and writes the resulting title, message and
 * button into the view. The screen and handler fields carry state between these steps, so onLoad
 * and onBackPressed depend on onEnterScope having run first.
 */
package com.squareup.ui.main.errors

import android.os.Bundle
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.dipper.CardReaderHubScoper
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreaders.Cardreaders
import com.squareup.container.ContainerTreeKey
import com.squareup.pauses.PauseAndResumePresenter
import com.squareup.ui.NfcProcessor
import com.squareup.util.Res
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Shows its screen's reader warning as the screen's handler words it; while it is up, the handler
 * takes the back key and a chip card put in or pulled out.
 */
class ReaderWarningPresenter @Inject constructor(
  badBus: SwipeBusWhenVisible,
  private val res: Res,
  cardreaders: Cardreaders,
  cardReaderHub: RealCardReaderHub,
  cardReaderHubScoper: CardReaderHubScoper,
  private val emvDipScreenHandler: RealEmvDipScreenHandler,
  nfcProcessor: NfcProcessor,
  pauseAndResumePresenter: PauseAndResumePresenter,
  defaultEmvCardInsertRemoveProcessor: DefaultEmvCardInsertRemoveProcessor
) : ViewPresenter<ReaderWarningView>() {
  /**
   * Set in onEnterScope and read by onLoad; null until then, so onBackPressed returns false before
   * it.
   */
  private var screen: ReaderWarningScreen? = null
  private var handler: ReaderWarningScreenHandler? = null

  override fun onEnterScope(scope: MortarScope) {
    // view!! throws if no view has been taken; the screen key is reached only through the view's
    // context.
    val context = view!!.context
    val screen = ContainerTreeKey.get<ReaderWarningScreen>(context)
    val handler = screen.handler(context)
    this.screen = screen
    this.handler = handler
    // Registering makes the handler's own onEnterScope and onExitScope follow this scope, which is
    // where the library loading handler starts and ends its subscription.
    scope.register(handler)
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, handler)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    val view = view ?: return
    // The handler picks the button and may reword the text before anything is shown.
    val parameters = handler!!.from(screen!!.parameters)
    view.show(text(parameters.localizedTitle, parameters.titleId),
        text(parameters.localizedMessage, parameters.messageId), parameters.defaultButton)
  }

  /** The handler takes back, or else back leaves the warning. */
  fun onBackPressed(): Boolean = handler?.handleBackPressed() ?: false

  /**
   * Localized text wins; otherwise an id of -1 gives an empty string and any other id is looked
   * up. Example: localized null and id -1 give an empty title.
   */
  private fun text(localized: String?, id: Int): CharSequence =
    localized ?: if (id == -1) "" else res.getString(id)
}
