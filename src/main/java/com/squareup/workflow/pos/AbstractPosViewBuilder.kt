package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.squareup.util.Objects
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.Screen.Key
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.legacy.ofKeyType
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow.ui.LayoutRunner
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.KClass
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.Coordinators
import shadow.timber.log.Timber

/**
 * Basic implementation of [PosViewBuilder] that maps [Screen.Key]s to
 * views and dialogs through a list of [Binding]s.
 */
open class AbstractPosViewBuilder(
  /**
   * The bindings that connect keys to views and dialogs.
   * Every binding key must be unique.
   */
  vararg bindings: Binding<*, *>
) : PosViewBuilder {

  /**
   * The bindings that connect keys to views and dialogs.
   */
  private val bindings = bindings.asList()

  init {
    // Despite its name, this map holds only the keys that occur more than once, each with its
    // count, so an empty map means every key is unique.
    val distinctKeys = bindings.map { it.key }
        .groupingBy { it }
        .eachCount()
        .filterValues { it > 1 }

    // A duplicate key fails construction with IllegalArgumentException, because lookup returns
    // only the first matching binding and a later one would silently never be used.
    require(distinctKeys.isEmpty()) {
      "Expected all binding keys to be unique, but found duplicates: ${distinctKeys.keys.joinToString()}"
    }
  }

  /**
   * Only declared binding keys are listed here. Keys resolved on the fly through the
   * AndroidViewRendering or LayerDialogRendering prefixes are still built by this class but never
   * appear in this set.
   */
  override val keys: Set<Key<*, *>> by lazy {
    bindings.map { it.key }.toSet()
  }

  override fun getHintForKey(screenKey: Key<*, *>): ScreenHint? = firstBindingOrNull(screenKey)
      ?.let { firstBinding -> firstBinding.hint }

  override fun buildView(
    screenKey: Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View? {
    val layoutBinding = getLayoutBinding(screenKey)
    // The layout binding is tried before the builder binding. Both look at the same first binding,
    // so at most one of them can match. A dialog binding throws IllegalStateException here, and an
    // unknown key returns null.
    return layoutBinding?.inflate(contextForNewView, container, screenKey, screens, viewEnvironment)
        ?: getBuilderBinding(screenKey)
            ?.build(contextForNewView, container, viewEnvironment, screenKey, screens)
  }

  override fun buildDialog(
    screenKey: Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? = getDialogBinding(screenKey)
      ?.promiseDialog(contextForNewDialog, screenKey, screens)

  override fun toString(): String {
    // The bindings are included so that the debug logs in the nested bindings can identify which
    // builder produced a view.
    return "${javaClass.simpleName}($bindings)"
  }

  private fun getBuilderBinding(screenKey: Key<*, *>): ViewBuilderBinding<*, *>? {
    val firstBinding = firstBindingOrNull(screenKey) ?: return null
    assertNotDialogBinding(firstBinding, screenKey)

    return firstBinding as? ViewBuilderBinding<*, *>
  }

  private fun getLayoutBinding(screenKey: Key<*, *>): LayoutBinding? {
    val firstBinding = firstBindingOrNull(screenKey) ?: return null
    assertNotDialogBinding(firstBinding, screenKey)

    return firstBinding as? LayoutBinding
  }

  private fun assertNotDialogBinding(
    firstBinding: Binding<*, *>,
    screenKey: Key<*, *>
  ) {
    if (firstBinding is DialogBinding<*, *>) {
      error(
          "Expected $screenKey to have a ${LayoutBinding::class.java.simpleName} or " +
              "${ViewBuilderBinding::class.java.simpleName}, " +
              "found ${Objects.getHumanClassName(firstBinding)}"
      )
    }
  }

  private fun getDialogBinding(screenKey: Key<*, *>): DialogBinding<*, *>? {
    val firstBinding = firstBindingOrNull(screenKey) ?: return null

    // A view binding registered for this key fails with IllegalStateException instead of returning
    // null, so a missing dialog and a wrongly typed binding can be told apart.
    check(firstBinding is DialogBinding<*, *>) {
      "Expected $screenKey to have a ${DialogBinding::class.java.simpleName}, " +
          "found ${Objects.getHumanClassName(firstBinding)}"
    }

    return firstBinding
  }

  private fun firstBindingOrNull(screenKey: Key<*, *>): Binding<*, *>? {
    // Declared bindings are tried first, in constructor order. The on-the-fly AndroidViewRendering
    // and LayerDialogRendering bindings are only consulted when none of them matches.
    return bindings.firstOrNull { binding ->
      binding.key.castOrNull(screenKey) != null
    } ?: asAndroidViewRenderingBindingOrNull(screenKey)
    ?: asDialogBindingOrNull(screenKey)
  }

  /**
   * Keys named `AndroidViewRendering+<rendering class>` are bound on the fly to a
   * view that shows the matching renderings in a [WorkflowViewStub].
   */
  private fun asAndroidViewRenderingBindingOrNull(screenKey: Key<*, *>): Binding<out Any, out Any>? {
    val androidViewRenderingPrefix = AndroidViewRendering::class.java.name + "+"
    if (!screenKey.typeName.startsWith(androidViewRenderingPrefix)) return null

    // This takes the text between the first and second '+'. For example, a type name of the prefix
    // followed by "x.Foo" yields "x.Foo". Class.forName below throws ClassNotFoundException when
    // that class cannot be loaded.
    val renderingClassName = screenKey.typeName.split("+")[1]

    // When the rendering class has no ViewLayerHint annotation, the default ScreenHint is used.
    val hint =
      Class.forName(renderingClassName)
          .getAnnotation(ViewLayerHint::class.java)
          ?.toViewHint()
          ?: ScreenHint()

    @Suppress("UNCHECKED_CAST")
    val key = screenKey as Key<Any, Any>
    return bindViewBuilder(key, hint) { screens, contextForNewView, _, environment ->
      val matchingScreens = screens.takeWhile { screen -> screen.key.typeName.endsWith("+$renderingClassName") }

      FrameLayout(contextForNewView).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val stub = WorkflowViewStub(contextForNewView).apply {
          layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        addView(stub)

        // Back presses go to whatever view the stub currently shows, so the displayed rendering
        // decides whether back is handled.
        HandlesBack.Helper.setConditionalBackHandler(this) {
          HandlesBack.Helper.onBackPressed(stub.actual)
        }

        // The rendering subscription is disposed when the frame detaches, so a detached view never
        // keeps updating the stub.
        disposeOnDetach {
          matchingScreens.map { it.data }.subscribe { rendering ->
            stub.update(rendering, environment)
          }
        }
      }
    }
  }

  /**
   * Keys named `LayerDialogRendering+<rendering class>` are bound on the fly to a
   * dialog created by the first matching rendering.
   */
  private fun asDialogBindingOrNull(screenKey: Key<*, *>): Binding<out Any, out Any>? {
    val layerDialogRenderingPrefix = LayerDialogRendering::class.java.name + "+"
    if (!screenKey.typeName.startsWith(layerDialogRenderingPrefix)) return null

    val renderingClassName = screenKey.typeName.split("+")[1]
    val renderingClass = Class.forName(renderingClassName)

    @Suppress("UNCHECKED_CAST")
    val key = screenKey as Key<Any, Any>
    return bindDialog(key) { screens ->
      val matchingScreens = screens.takeWhile { screen ->
        screen.key.typeName.endsWith("+$renderingClassName")
      }

      DialogFactory { contextForNewDialog ->
        matchingScreens.firstOrError().map {
          // The type is checked before the unchecked cast below. The exception is thrown inside
          // map, so it reaches subscribers as an error of the Single rather than at the call site.
          if (!renderingClass.isAssignableFrom(it.data.javaClass)) {
            throw IllegalArgumentException(
                "$it must be of type $renderingClass. Does the D type in your " +
                    "${LayerDialogRendering::class.java.simpleName} implementation match the rendering type itself?"
            )
          }

          @Suppress("UNCHECKED_CAST")
          (it.data as LayerDialogRendering<Any?>).dialogForScreen(it.data, contextForNewDialog)!!
        }
      }
    }
  }

  /**
   * A binding that connects a [Key] to functions that can build
   * views and dialogs.
   */
  interface Binding<out D, out E> {
    /**
     * The key for which this binding can supply a [View] or [Dialog].
     */
    val key: Key<D, E>

    /**
     * Metadata about how the returned views should be treated.
     */
    val hint: ScreenHint
  }

  /**
   * Binding subtype that can provide an Android view.
   */
  interface LayoutBinding : Binding<Any?, Any?> {
    /**
     * Inflates an android view for [screenKey] into [container], managing
     * its lifetime in any appropriate way.
     */
    fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>,
      viewEnvironment: ViewEnvironment
    ): View
  }

  /**
   * Binding subtype that can supply a dialog.
   */
  interface DialogBinding<D, E> : Binding<D, E> {
    /**
     * Creates an Android [Dialog] for [screenKey] appropriate to
     * [screens], in [contextForNewDialog].
     */
    fun promiseDialog(
      contextForNewDialog: Context,
      screenKey: Key<*, *>,
      screens: Observable<out Screen<*, *>>
    ): Single<out Dialog>
  }

  companion object {
    /**
     * Builds a [Binding] that will supply a view for any [Screen.Key]
     * matching [key].
     */
    fun <D : Any, E : Any> bindViewBuilder(
      key: Key<D, E>,
      hint: ScreenHint = ScreenHint(),
      viewBuilder: (Observable<Screen<D, E>>, Context, ViewGroup?, ViewEnvironment) -> View?
    ): Binding<D, E> = ViewBuilderBinding(key, hint, viewBuilder)

    /**
     * Builds a [LayoutBinding] that will supply a view for any [Screen.Key]
     * matching [key].
     *
     * The binding [hint], if provided, will be sent along with the inflated view.
     *
     * The optional [inflater] can be used to configure the inflation process.
     *
     * [coordinatorForScreens] should create and configure a [Coordinator]
     * responsible for updating the view with the latest screen.
     */
    @Deprecated("Use LayoutRunner instead of Coordinator.")
    fun <D : Any, E : Any> bindLayout(
      key: Key<D, E>,
      layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real,
      coordinatorForScreens: (Observable<Screen<D, E>>) -> Coordinator
    ): LayoutBinding = RealLayoutBinding(key, layoutId, hint, inflater) { screens, _ ->
      coordinatorForScreens(screens)
    }

    /**
     * Overload of [bindLayout] that binds a [LayerRendering] type to a [LayoutRunner].
     */
    fun <RenderingT : LayerRendering> bindLayout(
      type: KClass<RenderingT>,
      layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real,
      runnerConstructor: (View) -> LayoutRunner<RenderingT>
    ): LayoutBinding = RealLayoutBinding(
        key = type.asLegacyScreenKey(),
        layoutId = layoutId,
        hint = hint,
        inflater = inflater,
        coordinatorForScreens = runnerConstructor.asDispatchingCoordinator()
    )

    /**
     * Overload of [bindLayout] for a workflow1 [com.squareup.workflow1.ui.LayoutRunner]
     * of a [LayerRendering].
     */
    fun <RenderingT : LayerRendering> bindLayout1(
      type: KClass<RenderingT>,
      layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real,
      runnerConstructor: (View) -> com.squareup.workflow1.ui.LayoutRunner<RenderingT>
    ): LayoutBinding = bindLayout(type, layoutId, hint, inflater) { view ->
      runnerConstructor(view).asLayoutRunner0()
    }

    /** [bindLayout1] with the rendering type given as a type argument. */
    inline fun <reified RenderingT : LayerRendering> bindLayout(
      layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      noinline buildView: (View) -> com.squareup.workflow1.ui.LayoutRunner<RenderingT>
    ): LayoutBinding = bindLayout1(RenderingT::class, layoutId, hint, runnerConstructor = buildView)

    /** [bindLayout] with the default hint, the runner's constructor given second. */
    inline fun <reified RenderingT : LayerRendering> bindLayout(
      layoutId: Int,
      noinline buildView: (View) -> com.squareup.workflow1.ui.LayoutRunner<RenderingT>
    ): LayoutBinding = bindLayout1(RenderingT::class, layoutId, runnerConstructor = buildView)

    /** The same binding, its rendering type inferred from the runner's constructor. */
    inline fun <reified RenderingT : LayerRendering> bind(
      layoutId: Int,
      noinline buildView: (View) -> com.squareup.workflow1.ui.LayoutRunner<RenderingT>
    ): LayoutBinding = bindLayout1(RenderingT::class, layoutId, runnerConstructor = buildView)

    /**
     * Binds a [LayerRendering] type to a view created through a [ViewBinding].
     */
    fun <BindingT : ViewBinding, RenderingT : LayerRendering> bindLayout1(
        type: KClass<RenderingT>,
        hint: ScreenHint = ScreenHint(),
        bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingT,
        runnerConstructor: (BindingT) -> com.squareup.workflow1.ui.LayoutRunner<RenderingT>
    ): LayoutBinding {
      return RealAndroidViewBindingLayoutBinding(type.asLegacyScreenKey(), bindingInflater, hint, runnerConstructor.asBindingRunner())
    }

    /**
     * Builds a [DialogBinding] that will supply Android [Dialog] instances
     * matching [key].
     */
    @Deprecated("Use LayerRendering class binding instead of Screen.KEY.")
    fun <D : Any, E : Any> bindDialog(
      key: Key<D, E>,
      dialogForScreen: (Observable<Screen<D, E>>) -> DialogFactory
    ): Binding<D, E> =
      RealDialogBinding(key, dialogForScreen)

    /** Overload of [bindDialog] for [LayerRendering] types. */
    fun <RenderingT : LayerRendering> bindDialog(
      type: KClass<RenderingT>,
      dialogForScreen: (Observable<Screen<*, *>>) -> DialogFactory
    ): DialogBinding<RenderingT, Nothing> = RealDialogBinding(type.asLegacyScreenKey()) { screens ->
      dialogForScreen(screens.cast(Screen::class.java))
    }

    /** [bindDialog] with the rendering type given as a type argument. */
    inline fun <reified RenderingT : LayerRendering> bindDialog(
      noinline dialogForScreen: (Observable<Screen<*, *>>) -> DialogFactory
    ): DialogBinding<RenderingT, Nothing> = bindDialog(RenderingT::class, dialogForScreen)
  }

  private class ViewBuilderBinding<D, E>(
    override val key: Key<D, E>,
    override val hint: ScreenHint,
    private val builderForScreens: (Observable<Screen<D, E>>, Context, ViewGroup?, ViewEnvironment) -> View?,
  ) : Binding<D, E> {
    fun build(
      contextForNewView: Context,
      container: ViewGroup?,
      viewEnvironment: ViewEnvironment,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>
    ): View? {
      Timber.tag("AbstractPosViewBuilder").d("build: %s", toString())
      val filteredScreens = ofKeyType(screens, key.cast(screenKey))
      return builderForScreens(filteredScreens, contextForNewView, container, viewEnvironment)
    }
  }

  class RealAndroidViewBindingLayoutBinding<BindingT : ViewBinding, D : Any, E : Any>(
      override val key: Key<D, E>,
      private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingT,
      override val hint: ScreenHint,
      private val screensCoordinator: (BindingT, Observable<Screen<D, E>>, ViewEnvironment) -> Coordinator
  ) : LayoutBinding {

    override fun inflate(
        contextForNewView: Context,
        container: ViewGroup?,
        screenKey: Key<*, *>,
        screens: Observable<Screen<*, *>>,
        viewEnvironment: ViewEnvironment
    ): View {
      val layoutInflater = LayoutInflater.from(contextForNewView)
      // Passing false leaves attaching the root to the caller. The container only supplies layout
      // params.
      val binding = bindingInflater(layoutInflater, container, false)
      return binding.root.apply {
        key = screenKey
        // The coordinator attaches and detaches together with the view's window attachment, and it
        // only sees screens filtered to this binding's key.
        Coordinators.bind(this) {
          val filteredScreens = ofKeyType(screens, this@RealAndroidViewBindingLayoutBinding.key.cast(screenKey))
          screensCoordinator(binding, filteredScreens, viewEnvironment)
        }
      }
    }
  }

  class RealLayoutBinding<D, E>(
      override val key: Key<D, E>,
      private val layoutId: Int,
      override val hint: ScreenHint,
      private val inflater: InflaterDelegate,
      private val coordinatorForScreens: (Observable<Screen<D, E>>, ViewEnvironment) -> Coordinator
  ) : LayoutBinding {
    override fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      screenKey: Key<*, *>,
      screens: Observable<Screen<*, *>>,
      viewEnvironment: ViewEnvironment
    ): View {
      Timber.tag("AbstractPosViewBuilder").d("inflate: %s", toString())
      return inflater.inflate(contextForNewView, container, layoutId).apply {
        key = screenKey
        // The key is applied to the view before binding, and each coordinator receives only the
        // screens that match its own key.
        Coordinators.bind(this) {
          val filteredScreens = ofKeyType(screens, this@RealLayoutBinding.key.cast(screenKey))
          coordinatorForScreens(filteredScreens, viewEnvironment)
        }
      }
    }
  }

  class RealDialogBinding<D, E>(
    override val key: Key<D, E>,
    private val dialogFactoryForScreens: (Observable<Screen<D, E>>) -> DialogFactory
  ) : DialogBinding<D, E> {
    /**
     * Dialog bindings always report the dialog hint, so a hint cannot be supplied per binding.
     */
    override val hint: ScreenHint
      get() = ScreenHint.forDialog()

    override fun promiseDialog(
      contextForNewDialog: Context,
      screenKey: Key<*, *>,
      screens: Observable<out Screen<*, *>>
    ): Single<out Dialog> {
      Timber.tag("AbstractPosViewBuilder").d("promiseDialog: %s", toString())
      val filtered = ofKeyType(screens, key.cast(screenKey))
      return dialogFactoryForScreens(filtered)
          .create(contextForNewDialog)
    }
  }
}
