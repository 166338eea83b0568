/*
 * Starts ApiMainActivity under Robolectric from a charge request against a hand-built Mortar scope
 * tree: a root scope whose AppComponent injects the containers, and a LoggedIn child whose
 * LoggedInComponent hands out the activity's component. setUp builds that tree and installs the
 * root context on the application before the test builds the activity. When the activity injects
 * itself, the call lands in the private inject, which assembles WorkflowPosContainer and its
 * Historian by hand and fills the activity's fields through the generated members injectors.
 * Collaborators the path must not reach come from unused, which fails on any interface call, and
 * those it only touches come from noOp. The test then checks the tender-flow request, the
 * history's bottom frame and the inflated container view.
 */
package com.squareup.ui.main

import com.squareup.ui.component.PosComponentFactory
import com.squareup.ui.component.ComponentFactoryComponent
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.api.ApiRequestController
import com.squareup.api.ApiTransactionBootstrapScreen
import com.squareup.api.ApiTransactionState
import com.squareup.api.RequestParams
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PasscodeWorkflowFlags
import com.squareup.container.inversion.BasicRootWorkflowProvider
import com.squareup.container.inversion.MortarDialogContainer
import com.squareup.container.inversion.PosCardContainer
import com.squareup.container.inversion.PosMarketModalContainer
import com.squareup.container.inversion.PosSheetContainer
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.dagger.addAsScopeService
import com.squareup.development.drawer.ReleaseContentViewInitializer
import com.squareup.development.drawer.ReleaseDialogContentViewInitializer
import com.squareup.fullscreen.NoopFullScreenModeSwitcher
import com.squareup.flowlegacy.ScreenChangeLedgerManager
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jail.JailScreenProvider
import com.squareup.jailkeeper.JailKeeper
import com.squareup.navigation.ScreenNavigationES1Logger
import com.squareup.pauses.PauseAndResumePresenter
import com.squareup.payment.ledger.MaybeTransactionLedgerManager
import com.squareup.permissions.ui.NoLockScreenMonitor
import com.squareup.rootcontainer.NoopRootContainerConfiguration
import com.squareup.rootspinner.RootSpinner
import com.squareup.sdk.reader.api.R
import com.squareup.secure.SecureScopeManager
import com.squareup.settings.StubPreference
import com.squareup.settings.server.Features
import com.squareup.teamapplet.NoopTeamAppletAuthorizingEmployeeHolder
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.ui.AndroidNfcState
import com.squareup.ui.ApiActivity
import com.squareup.ui.MainActivityBackHandler
import com.squareup.ui.SquareActivity
import com.squareup.ui.SquareActivity_MembersInjector
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.x2.MaybeX2SellerScreenRunner
import dagger.Lazy
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.Dispatchers
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.MortarCoroutineGlue
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import sun.misc.Unsafe

/**
 * ApiActivity hands a valid request to ApiMainActivity; its container opens on the screen the
 * request asks for, through the activity's own graph (its history, root workflow and views).
 */
@RunWith(RobolectricTestRunner::class)
class ApiMainActivityTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Counts ensurePipTenderFlowIsShowing calls on the proxy TenderStarter; JUnit makes a new
   * instance per test, so it starts at 0 each time.
   */
  private var tenderFlowsShown = 0

  /** The main activity's graph, as far as a charge request's first screen reaches it. */
  interface ActivityComponent : ApiMainActivity.Component, ApiTransactionBootstrapScreen.ParentComponent,
      ComponentFactoryComponent, CheckoutWorkflowRunner.ParentComponent

  /** The app graph's part that the activity and its containers reach. */
  internal interface AppComponent : SquareActivity.ParentComponent, PosCardContainer.Component,
    PosSheetContainer.Component, PosMarketModalContainer.Component, MortarDialogContainer.Component

  /**
   * The logged-in scope's service; the activity obtains its component from it.
   */
  interface LoggedInComponent {
    fun apiMainActivity(): ActivityComponent
  }

  @Before fun setUp() {
    // Only ensurePipTenderFlowIsShowing is counted; every call answers null, which suits methods
    // returning nothing or an object.
    val tenderStarter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TenderStarter::class.java)) { _, m, _ ->
      if (m.name == "ensurePipTenderFlowIsShowing") tenderFlowsShown++
      null
    } as TenderStarter
    val activityComponent = object : ActivityComponent {
      override fun tenderStarter() = tenderStarter
      override fun componentFactory() = PosComponentFactory()
      // Any call on this Device fails, so the activity graph must not use it.
      override fun device(): Device = unused()
      override fun checkoutWorkflowRunner(): CheckoutWorkflowRunner = noOp()
      // The cast makes the call resolve to the test's private inject(MainActivity), not back to
      // this override, so there is no recursion.
      override fun inject(activity: ApiMainActivity) = inject(activity as MainActivity)
    }
    val loggedInComponent = object : LoggedInComponent {
      override fun apiMainActivity() = activityComponent
    }
    // The root scope carries AppComponent as its scope service and the main-thread dispatcher that
    // MortarCoroutineGlue reads.
    val root = MortarScope.buildRootScope().addAsScopeService(object : AppComponent {
      // Card and sheet containers get a release dialog initializer, a full-screen switcher that
      // does nothing, and a no-op accessibility scrubber.
      override fun inject(container: PosCardContainer) {
        container.dialogContentViewInitializer = ReleaseDialogContentViewInitializer()
        container.fullScreenModeSwitcher = NoopFullScreenModeSwitcher
        container.accessibilityScrubberSetup = noOp()
      }

      override fun inject(container: PosSheetContainer) {
        container.dialogContentViewInitializer = ReleaseDialogContentViewInitializer()
        container.fullScreenModeSwitcher = NoopFullScreenModeSwitcher
        container.accessibilityScrubberSetup = noOp()
      }

      // The market modal container gets no scrubber, and MortarDialogContainer only the
      // full-screen switcher.
      override fun inject(container: PosMarketModalContainer) {
        container.dialogContentViewInitializer = ReleaseDialogContentViewInitializer()
        container.fullScreenModeSwitcher = NoopFullScreenModeSwitcher
      }

      override fun inject(view: MortarDialogContainer) {
        view.fullScreenModeSwitcher = NoopFullScreenModeSwitcher
      }

      // ApiMainActivity is the only entry, mapped to the ActivityComponent interface.
      override fun componentByActivity() = mapOf<Class<out Activity>, Class<*>>(ApiMainActivity::class.java to ActivityComponent::class.java)
      // loggedIn is read when the scope is asked for, not when this object is made, so its
      // assignment in setUp need only come before that first call; an earlier read would throw
      // because the property is lateinit.
      override fun loggedInMortarContext() = object : LoggedInMortarContext {
        override fun getLoggedInMortarScope() = loggedIn
        // getLoggedInComponent throws, so this path must reach its component through the scope's
        // service instead.
        override fun <T> getLoggedInComponent(componentClass: Class<T>): T = error("unused")
      }
    }).withService(MortarCoroutineGlue.DISPATCHER_SERVICE, Dispatchers.Main.immediate).build("root")
    // The LoggedIn scope is a child of root and carries loggedInComponent, from which
    // apiMainActivity() returns the shared activityComponent.
    loggedIn = root.buildChild().addAsScopeService(loggedInComponent).build("LoggedIn")
    // Installing root's context on the application must happen before the activity is built, so
    // the activity's context chain reaches the root scope.
    AppContextWrapper.install(app, root.createContext(app))
  }

  private lateinit var loggedIn: MortarScope

  @Test fun aChargeRequestOpensOnThePayment() {
    // A charge request addressed to ApiActivity, with client id, API version, a Long total amount
    // and USD as the currency.
    val request = Intent(RequestParams.ACTION_CHARGE).setClassName(app, ApiActivity::class.java.name)
        .putExtra("com.squareup.pos.CLIENT_ID", "app-1")
        .putExtra("com.squareup.pos.API_VERSION", "v2.0")
        .putExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", 1_500L)
        .putExtra("com.squareup.pos.CURRENCY_CODE", "USD")
    // The request is copied and retargeted at ApiMainActivity, as ApiActivity's hand-off would;
    // setup() runs the activity through create, start and resume.
    val activity = Robolectric.buildActivity(
        ApiMainActivity::class.java, Intent(request).setClass(app, ApiMainActivity::class.java)
    ).setup().get()
    // Work posted to the main looper during start-up, such as the bootstrap screen's, runs only
    // once the looper idles, so the assertions must wait for it.
    ShadowLooper.idleMainLooper()

    // The payment's bootstrap screen ran over the blank home, and asked for the tender flow.
    assertEquals(1, tenderFlowsShown)
    // posContainer is the WorkflowPosContainer set by inject below; after setup its flow is
    // non-null.
    val history = (activity.posContainer as FlowProvider).flow!!.history
    assertEquals(BlankHomeScreen, history.framesFromBottom<Any>().first())
    // The activity shows the container's layers.
    assertNotNull(activity.findViewById<ViewGroup>(R.id.container_layout)!!.findViewById<View>(R.id.pos_card_container))
  }

  /**
   * Builds by hand the graph dagger would give the activity, then sets the SquareActivity and
   * MainActivity fields in turn.
   */
  private fun inject(activity: MainActivity) {
    // Only IGNORE_SYSTEM_PERMISSIONS is on; enabled emits that same answer once.
    val features = object : Features {
      override fun isEnabled(feature: Features.Feature) = feature == Features.Feature.IGNORE_SYSTEM_PERMISSIONS
      override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
      override fun getIndexedFeatures() = emptySet<Features.Feature>()
    }
    // One presenter is shared by the permissions presenter, ApiRequestController and the
    // activity's pause field, so they all see the same pause and resume events.
    val pauses = PauseAndResumePresenter()
    val gatekeeping = Gatekeeping()
    // flags, built from the same features and gatekeeping, go to both Historian and
    // GatekeepersRootWorkflow.
    val flags = PasscodeWorkflowFlags(features, gatekeeping)
    val permissions = SystemPermissionsPresenter(StubPreference(emptySet()), pauses, unused(), features)
    // The jail keeper reports READY from getState and null from every other call.
    val jailKeeper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JailKeeper::class.java)) { _, m, _ ->
      if (m.name == "getState") JailKeeper.State.READY else null
    } as JailKeeper
    // The home passed to Historian; the test expects BlankHomeScreen as the bottom frame of
    // history.
    val home = BlankHomeScreenModule.provideHome()
    val apiTransactionState = ApiTransactionState(true)
    lateinit var container: WorkflowPosContainer
    // The container supplies the flow and the history streams; the Lazy wrappers build their parts
    // only when Historian first asks for them.
    val historians = object : Historian.Factory {
      override fun create(
        lazyFlow: Lazy<Flow>,
        nextHistory: Observable<History>,
        topOfTraversalCompleting: Observable<ContainerTreeKey>
      ) = Historian(
          unused(), jailKeeper, unused<JailScreenProvider>(),
          ScreenChangeLedgerManager(MaybeTransactionLedgerManager(null)), noOp(), unused(),
          Lazy { noOp<PosContainer.RedirectPipelineDecorator>() }, ScreenNavigationES1Logger(noOp()), permissions, unused(),
          noOp(), Lazy { ReaderSdkIntentParser(ApiTransactionFactory.Parser(apiTransactionState, unused()), unused(), unused()) },
          Lazy { NoLockScreenMonitor() }, Lazy { MaybeX2SellerScreenRunner.NoOpForProd() }, home, unused(),
          NoopTeamAppletAuthorizingEmployeeHolder(), lazyFlow, nextHistory, topOfTraversalCompleting,
          MainActivityLoaded(), noOp(), gatekeeping, flags
      )
    }
    // Wraps whatever root workflow the container hands over with the shared flags and features and
    // an empty set.
    val gatekeepers = object : GatekeepersRootWorkflow.Factory {
      override fun create(wrappedRoot: Workflow<Unit, Nothing, Any>) =
        GatekeepersRootWorkflow(wrappedRoot, flags, unused(), unused(), unused(), unused(), features, emptySet())
    }
    container = WorkflowPosContainer(
        NoopRootContainerConfiguration(), noOp<AccessibilityScrubberSetup>(), noOp<RootSpinner>(), unused(),
        BadKeyboardHider(), backgrounds, device, historians, Lazy { noScope },
        BasicRootWorkflowProvider as RootWorkflowProvider<*>,
        object : MainActivityBackHandler {
          // Back on the main activity finishes it.
          override fun onMainActivityBackPressed(activity: Activity) = activity.finish()
        },
        gatekeepers,
        object : LockScreenViewRegistry, ViewRegistry by ViewRegistry() {}
    )
    // Generated members injectors set the fields dagger would, SquareActivity's first and then
    // MainActivity's.
    SquareActivity_MembersInjector.injectAnalyticsUpdater(activity, noOp())
    SquareActivity_MembersInjector.injectContentViewInitializer(activity, ReleaseContentViewInitializer())
    SquareActivity_MembersInjector.injectLocationMonitor(activity, noOp())
    MainActivity_MembersInjector.injectPauseNarcPresenter(activity, pauses)
    MainActivity_MembersInjector.injectActivityVisibilityPresenter(activity, ActivityVisibilityPresenter())
    MainActivity_MembersInjector.injectPermissionsPresenter(activity, permissions)
    // The container set here is the one the test reads back as posContainer.
    MainActivity_MembersInjector.injectPosContainer(activity, container)
    MainActivity_MembersInjector.injectAdditionalActivityDelegates(activity, emptySet())
    MainActivity_MembersInjector.injectApiRequestController(activity, ApiRequestController(unused(), pauses, noOp()))
    MainActivity_MembersInjector.injectSecureScopeManager(activity, SecureScopeManager(noOp()))
    MainActivity_MembersInjector.injectNfcState(activity, AndroidNfcState(noOp()))
  }

  /**
   * Every Device call goes to a noOp proxy except the screen size, which is one
   * DeviceScreenSizeInfo with its first flag true, shared by the current value and the stream.
   */
  private val device = object : Device by noOp() {
    val size = DeviceScreenSizeInfo(true, false, false, false, false, false)
    override val currentScreenSize = size
    override val screenSize: Observable<DeviceScreenSizeInfo> = Observable.just(size)
  }

  /**
   * No window or card-screen background is given; the scrim colour answers the resource id
   * R.color.marin_screen_scrim.
   */
  private val backgrounds = object : ContainerBackgroundsProvider {
    override fun getWindowBackground(context: Context) = null
    override fun getCardScreenBackground(context: Context) = null
    override fun getCardScreenScrimColor(context: Context) = R.color.marin_screen_scrim
  }

  /**
   * Ignores entering and leaving a scope; the container gets it through a Lazy.
   */
  private val noScope = object : Scoped {
    override fun onEnterScope(scope: MortarScope) = Unit
    override fun onExitScope() = Unit
  }

  /** A collaborator this path must not reach: any call fails. */
  private inline fun <reified T : Any> unused(): T =
    if (T::class.java.isInterface) {
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("Unexpected ${m.name}") } as T
    } else {
      unsafe.allocateInstance(T::class.java) as T
    }

  /**
   * Boolean methods answer false and every other call answers null.
   */
  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
      if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

  private companion object {
    /**
     * Reads the JDK's theUnsafe field by reflection; unused relies on it to create class
     * instances.
     */
    val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
  }
}
