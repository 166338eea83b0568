/*
 * Rewrites a Flow traversal's destination history through an ordered chain of redirect steps
 * before it is shown, covering calculated commands, bootstrap screens, sections, master/detail
 * pairing and layer limits. process calls processOnce, which returns the first step whose command
 * differs from the current traversal. It then reruns the whole list on the rewritten traversal
 * until no step changes it, and throws if a destination and direction pair comes back. The
 * factory's three functions supply each key's layer index, whether a master/detail layout is
 * shown, and the initial detail screen for a master annotation.
 */
package com.squareup.container

import com.squareup.container.NavigationLogger.DestinationLog
import com.squareup.container.NavigationLogger.NavigationLog
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.hidesMaster
import com.squareup.util.Objects
import java.util.ArrayDeque
import shadow.flow.Direction
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.path.Path
import shadow.mortar.MortarScope

/**
 * Builds the container-specific list of [RedirectStep]s.
 */
class RedirectPipelineFactory(
  val layerIndex: (ContainerTreeKey) -> Int,
  val hasMasterLayout: () -> Boolean,
  val initialDetailScreenForAnnotation: (Master) -> Path
) {
  /**
   * Order matters: processOnce takes the first step that yields a different traversal, so earlier
   * steps win, and after each redirect the list is run again from its first step.
   */
  fun buildPipeline(containerScope: MortarScope): List<RedirectStep> =
    mutableListOf<RedirectStep>().apply {
      add(RedirectStep(CalculatedKey::redirectToCalculatedCommand))
      add(RedirectStep(::nukeBootstrapScreenOnBackwardOrReplaceDirectionWhenAppropriate))
      add(executeAndPopBlockingBootstrapTreeKey(containerScope))
      add(RedirectStep(::redirectToNewSection))
      add(RedirectStep { redirectBackwardPastMaster(this@RedirectPipelineFactory, it) })
      add(RedirectStep { redirectFromHidesMasterToMaster(this@RedirectPipelineFactory, it) })
      add(RedirectStep { redirectFromMasterToDetail(this@RedirectPipelineFactory, it) })
      add(RedirectStep { redirectToEnforceLayering(this@RedirectPipelineFactory, it) })
      add(RedirectStep {
        BackStackedBootstrapTreeKey.redirectToRemoveSelfAndOverrideDirection(it, containerScope)
      })
    }

  companion object {
    /**
     * Keeps, bottom to top, only frames whose layer index is at most the top screen's; e.g. a card
     * at index 2 under a body at index 1 is dropped. Returns null when nothing is dropped.
     */
    private fun redirectToEnforceLayering(
      factory: RedirectPipelineFactory,
      traversal: Traversal
    ): RedirectStep.Result? {
      val topScreen: ContainerTreeKey = traversal.destination.top()
      if (topScreen == WaitForBootstrap) return null

      val layerIndex = factory.layerIndex(topScreen)

      val builder: History.Builder = History.emptyBuilder()
      var screenIsDropped = false
      traversal.destination.framesFromBottom<ContainerTreeKey>().forEach {
        // Equal indices are kept, so frames sharing the top screen's layer survive.
        if (factory.layerIndex(it) <= layerIndex) {
          builder.push(it)
        } else {
          screenIsDropped = true
        }
      }

      return if (screenIsDropped) {
        // The original direction is kept, unlike the section and master steps, which force
        // REPLACE.
        RedirectStep.Result(
            "enforceLayering",
            Command.setHistory(builder.build(), traversal.direction)
        )
      } else {
        null
      }
    }

    /**
     * Returns null when the top screen has no section, when no origin frame has one, or when both
     * sections are the same.
     */
    internal fun redirectToNewSection(traversal: Traversal): RedirectStep.Result? {
      val topScreen: ContainerTreeKey = traversal.destination.top()
      val destinationSection = topScreen.section ?: return null

      // Peeks from index 0 (the top) downward, so the nearest sectioned frame in the origin
      // decides the origin section.
      val originSection: Class<*>? = (0 until traversal.origin.size()).asSequence()
          .mapNotNull { traversal.origin.peek<Any?>(it) }
          .mapNotNull { it.section }
          .firstOrNull()

      if (originSection == null) return null

      if (destinationSection == originSection) {
        return null
      }

      // New section is being entered, remove the old one if it is on the top.
      traversal.destination.buildUpon().run {
        // Used as a stack: frames pushed here as they are popped, then popped back, come out in
        // their original order.
        val stackedList = ArrayDeque<Any>(1)

        // Pop everything from the stack in this section, save it for later,
        // until anything outside the section.
        while (destinationSection == peek<Any>()?.section) {
          stackedList.push(pop())
        }

        // Drop the frames of any other section below it.
        while (peek<Any>()?.section != null) pop<Any>()

        // Make sure no older section is underneath the top.
        while (!isEmpty) {
          val further: Any = pop()
          check(further.section == null) {
            "One applet section cannot be behind another in the history." +
                "\n\tFound:" +
                "\n\t\t$further (section ${further.section})" +
                "\n\tupstream of:" +
                "\n\t\t$topScreen (section $destinationSection)" +
                "\n\twhen updating history to:" +
                "\n\t\t${traversal.destination}"
          }
          stackedList.push(further)
        }

        // Put all the collected frames back on the stack.
        while (!stackedList.isEmpty()) {
          push(stackedList.pop())
        }

        // Always REPLACE, whatever the traversal's direction.
        return RedirectStep.Result(
            "to new master/detail section",
            Command.setHistory(build(), Direction.REPLACE)
        )
      }
    }

    /**
     * Leaving a hidesMaster history for one that shows a master screen re-issues the same history
     * as REPLACE; if the traversal is already REPLACE, processOnce sees no change and moves on.
     */
    private fun redirectFromHidesMasterToMaster(
      factory: RedirectPipelineFactory,
      traversal: Traversal
    ): RedirectStep.Result? {
      if (!factory.hasMasterLayout()) {
        // Nothing to do, there is no master/detail display.
        return null
      }
      if (traversal.origin.hidesMaster() &&
          !traversal.destination.hidesMaster() &&
          traversal.destination.framesFromBottom<Path>().any { it.isMasterScreen }) {

        return RedirectStep.Result(
                "redirectFromHidesMasterToMaster",
                Command.setHistory(traversal.destination, Direction.REPLACE)
        )
      }

      return null
    }

    /**
     * On BACKWARD to a master screen that sat second from the top in the origin, also pops that
     * master from the destination.
     */
    private fun redirectBackwardPastMaster(
      factory: RedirectPipelineFactory,
      traversal: Traversal
    ): RedirectStep.Result? {
      val topScreen: ContainerTreeKey = traversal.destination.top()

      // Without a master layout, only screens that are isMasterRequiringDetail go on to the check
      // below.
      if (!factory.hasMasterLayout()) {
        if (!topScreen.isMasterRequiringDetail) {
          // Nothing to do, there is no master/detail display and this screen does not require one.
          return null
        }
      }

      return when {
        topScreen.isMasterScreen &&
            traversal.origin.size() > 1 &&
            traversal.origin.peek<Any?>(1) == topScreen &&
            traversal.direction == Direction.BACKWARD -> {
          val builder = traversal.destination.buildUpon()
          builder.pop<Any>()
          // Halt is pushed so that popping the only frame never leaves an empty history.
          if (builder.isEmpty) builder.push(Halt)

          RedirectStep.Result(
              "backwardPastMaster",
              Command.setHistory(builder.build(), Direction.REPLACE)
          )
        }
        else -> null
      }
    }

    private fun redirectFromMasterToDetail(
      factory: RedirectPipelineFactory,
      traversal: Traversal
    ): RedirectStep.Result? {
      // If the master/detail display is on, nothing to do here.
      // If not, but the top screen is not one of the ones that requires a master/detail,
      // there's also no work to be done.
      if (!factory.hasMasterLayout()) {
        val topScreen: Path = traversal.destination.top()
        if (!topScreen.isMasterRequiringDetail) {
          return null
        }
      }

      // Keeps the traversal's direction when a detail screen is inserted.
      return tweakHistoryFromMasterToDetail(factory, traversal)
          ?.let { RedirectStep.Result("fromMasterToDetail", Command.setHistory(it, traversal.direction)) }
    }

    private fun initialDetailScreenForPath(factory: RedirectPipelineFactory, masterScreen: Path): Path {
      return factory.initialDetailScreenForAnnotation(masterScreen.masterAnnotation)
    }

    /**
     * Lets callers apply the detail insertion to a plain history by treating it as a REPLACE
     * traversal whose origin is also the destination.
     */
    fun RedirectPipelineFactory.tweakHistoryFromMasterToDetail(
      given: History,
    ): History? {
      return tweakHistoryFromMasterToDetail(this, Traversal(given, given, Direction.REPLACE))
    }

    private fun tweakHistoryFromMasterToDetail(
        factory: RedirectPipelineFactory,
        traversal: Traversal
    ): History? {
      // Finds the topmost frame that neither hides the master nor carries any of the five card,
      // sheet or dialog annotations, i.e. the top screen of the master/detail area.
      val mostRecentScreenInflagIndex = traversal.destination.framesFromTop<ContainerTreeKey>()
          .firstOrNull { screenKey ->
            !screenKey.hidesMaster() &&
                !Objects.isAnnotated(screenKey, CardScreen::class.java) &&
                !Objects.isAnnotated(screenKey, FullSheet::class.java) &&
                !Objects.isAnnotated(screenKey, CardOverSheetScreen::class.java) &&
                !Objects.isAnnotated(screenKey, DialogCardScreen::class.java) &&
                !Objects.isAnnotated(screenKey, DialogScreen::class.java)
          }

      // Inserts a detail only when that frame is itself a master, so a detail already above it
      // stops the redirect; e.g. [A, M, Card] with master M becomes [A, M, Detail, Card].
      return if (mostRecentScreenInflagIndex != null &&
          mostRecentScreenInflagIndex.isMasterScreen) {
        // If the most recently added screen was a MasterScreen that requires a detail
        // screen layered on top, then push one on the history and show it.

        History.emptyBuilder().run {
          traversal.destination.framesFromBottom<Path>().forEach {
            push(it)
            if (it == mostRecentScreenInflagIndex) { // And here's your detail screen.
              push(initialDetailScreenForPath(factory, mostRecentScreenInflagIndex))
            }
          }

          build()
        }
      } else {
        null // No update necessary.
      }
    }
  }
}

/**
 * Returns the final traversal after all redirects, and logs every step taken through
 * NavigationLogger.
 */
internal fun List<RedirectStep>.process(traversal: Traversal): Traversal {
  val traversalsSeen = mutableListOf(traversal)
  val destinationsLogs = mutableListOf(traversal.toDestinationForLogs())

  var current = traversal
  while (true) {
    val (nextTraversal, redirected, redirectStepLog) = processOnce(current)
    current = nextTraversal

    if (!redirected) break

    // Only destination and direction are compared; processOnce never changes the origin, so a
    // repeated pair would repeat forever.
    if (traversalsSeen.any { it.matches(nextTraversal) }) {
      throw IllegalStateException(
          "Redirect loop detected:\n" +
            "\treturned to: $nextTraversal\n" +
            "\tprevious:   $traversalsSeen"
      )
    }

    traversalsSeen += current
    destinationsLogs += nextTraversal.toDestinationForLogs(redirectStepLog)
  }
  // Logged once per call even with no redirect; destinations then holds just the starting
  // traversal with an empty step log.
  NavigationLog(
      originHistoryForLogs = traversal.origin.historyScreenToStringNamesForLogs(),
      originHistoryForAnalytics = traversal.origin.historyScreenReadableNamesForLogs(),
      destinations = destinationsLogs
  ).also {
    NavigationLogger.onNavigate(it)
  }

  return current
}

private fun Traversal.toDestinationForLogs(
  redirectStepLog: String = ""
): DestinationLog {
  return DestinationLog(
      direction = direction.name,
      newHistoryForLogs = destination.historyScreenToStringNamesForLogs(),
      newHistoryForAnalytics = destination.historyScreenReadableNamesForLogs(),
      redirectStepLog = redirectStepLog,
  )
}

private fun History.historyScreenToStringNamesForLogs() = framesFromBottom<Any>()
  .map { it.toString() }

/**
 * Frames that are not AnalyticsName are logged as "Unmapped: " followed by their human class name.
 */
private fun History.historyScreenReadableNamesForLogs() = framesFromBottom<Any>()
  .map {
    (it as? AnalyticsName)?.loggedAnalyticsName
      ?: "Unmapped: ${Objects.getHumanClassName(it)}"
  }

private fun List<RedirectStep>.processOnce(traversal: Traversal): RedirectPipelineResult {
  loop@ for (redirect in this) {
    val result = redirect.maybeRedirect(traversal) ?: continue
    val command = result.command

    // A command equal to the current destination and direction is not treated as a redirect, so
    // later steps still get a chance.
    return if (!command.matches(traversal)) {
      RedirectPipelineResult(
          traversal = Traversal(
              traversal.origin,
              command.history,
              command.direction
          ),
          redirected = true,
          redirectStepLog = result.logString
      )
    } else {
      continue@loop // Redirect to same traversal; not actually a redirect. Keep looking.
    }
  }

  return RedirectPipelineResult(traversal, redirected = false)
}

private fun Command.matches(traversal: Traversal) =
  history == traversal.destination && direction == traversal.direction

private fun Traversal.matches(other: Traversal) =
  destination == other.destination && direction == other.direction

/**
 * Frames that are not ContainerTreeKeys have no section, so they count as unsectioned in
 * redirectToNewSection.
 */
internal val Any.section: Class<*>?
  get() = (this as? ContainerTreeKey)?.let { it.section }
