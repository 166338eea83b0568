package com.squareup.ui.mosaic.core

/**
 * Keeps the model added via add().
 */
class OneUiModelContext<P>(
  override val locals: Locals,
  private val paramsFactory: () -> P
) : UiModelContext<P> {
  /**
   * Reading before any add throws, because the property is lateinit.
   */
  lateinit var model: UiModel<P>
    private set

  override fun createParams(): P {
    return paramsFactory()
  }

  /**
   * A later add replaces the earlier model; only the last one is kept.
   */
  override fun add(model: UiModel<P>) {
    this.model = model
  }

  /**
   * Because T is reified, require can check the model's runtime type and throw
   * IllegalArgumentException on a mismatch.
   */
  companion object {
    /**
     * Use inline and reified to produce an [IllegalArgumentException] with a descriptive message.
     */
    inline fun <reified T : UiModel<out Any>> getModel(block: OneUiModelContext<out Unit>.() -> Unit): T =
      getModel(Locals.EMPTY, block)

    /**
     * Use inline and reified to produce an [IllegalArgumentException] with a descriptive message.
     */
    inline fun <reified T : UiModel<out Any>> getModel(locals: Locals, block: OneUiModelContext<out Unit>.() -> Unit): T =
      OneUiModelContext<Unit>(locals) {}
        .apply { block() }
        .model
        .let { uiModel ->
          require(uiModel is T) {
            "The code block should contain a ${UiModel::class.java.canonicalName}."
          }
          uiModel
        }
  }
}
