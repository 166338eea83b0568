/*
 * Supplies workflow interceptors that write JSON trace files while the workflow tracing feature is
 * on, and no-op interceptors while it is off. It registers itself in a Mortar scope under
 * SERVICE_NAME so that scope lookups can find it. The first tracer after enabling creates one
 * timestamped directory under the app cache, and later tracers reuse it until a call sees the
 * feature off.
 */
package com.squareup.container

import android.app.Application
import com.squareup.settings.server.Features
import com.squareup.workflow1.NoopWorkflowInterceptor
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.diagnostic.tracing.TracingWorkflowInterceptor
import java.io.File
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import shadow.mortar.MortarScope

/**
 * Adds tracing to our workflows.
 */
class WorkflowTracing @Inject constructor(
  context: Application,
  private val features: Features
) {

  companion object {
    const val DIRECTORY_NAME = "traces"
    const val SERVICE_NAME = "com.squareup.container.WorkflowTracing-SERVICE"

    /* uniquifies files */
    private var traceFileSerial = 0
  }

  fun addService(scopeBuilder: MortarScope.Builder) {
    scopeBuilder.withService(SERVICE_NAME, this)
  }

  private val enabled: Boolean
    get() = features.isEnabled(Features.Feature.WORKFLOW_TRACING)

  private val cacheDir = context.cacheDir

  private var tracesDir: File? = null

  internal fun getTracer(name: String): WorkflowInterceptor {
    if (!enabled) {
      // Clearing the directory here means that enabling the feature again starts a fresh
      // timestamped directory.
      tracesDir = null
    } else if (tracesDir == null) {
      var timeString = LocalDateTime.now().let { now ->
        "$DIRECTORY_NAME-${now.year}-${now.monthValue}-${now.dayOfMonth}-" +
          "${now.hour}:${now.minute}:${now.second}"
      }
      tracesDir = cacheDir.resolve(timeString).also { it.mkdir() }
    }
    return tracesDir?.let {
      TracingWorkflowInterceptor(
          it.resolve("${traceFileSerial++}-$name.json"),
          name
      )
    } ?: NoopWorkflowInterceptor
  }
}
