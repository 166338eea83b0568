/*
 * Starts the secure touch workflow by giving Flow a calculated key whose function reads the
 * current history and returns the navigation command. If the top key is already inside
 * SecureTouchWorkflowScope, the history stays as it is. Otherwise a bootstrap screen under the
 * given parent scope is set, carrying the pin request data and the current mode.
 */
package com.squareup.securetouch

import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject
import shadow.flow.Direction
import shadow.flow.Flow

class RealSecureTouchWorkflowLauncher @Inject constructor(
  private val flow: Flow,
  private val currentSecureTouchMode: RealCurrentSecureTouchMode
) : SecureTouchWorkflowLauncher {

  override fun launch(
    parentScope: RegisterTreeKey,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) {
    flow.set(
        CalculatedKey("launchSecureTouchWorkflow") { history ->
          val top = history.top<ContainerTreeKey>()
          // If the secure touch workflow is already showing, keep the current history instead
          // of launching it again.
          val isWorkflowAlreadyLaunched =
              top.isInScopeOf(SecureTouchWorkflowScope::class.java)
          if (isWorkflowAlreadyLaunched) {
            // Because the same history is returned, a second launch while the workflow is showing
            // adds no second bootstrap screen, and that call's pin request data is not used.
            Command.setHistory(history, Direction.REPLACE)
          } else {
            // The mode is read inside the lambda, so it is whatever the current mode holds when
            // the key is calculated.
            Command.set(
                history,
                SecureTouchBootstrapScreen(
                    parentScope,
                    SecureTouchProps(
                        pinRequestData = secureTouchPinRequestData,
                        secureTouchMode = currentSecureTouchMode.secureTouchMode
                    )
                )
            )
          }
        }
    )
  }
}
