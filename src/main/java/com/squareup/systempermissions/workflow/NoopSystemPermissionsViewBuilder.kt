package com.squareup.systempermissions.workflow

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

/**
 * Goes with [NoopSystemPermissionsWorkflow], which renders nothing: binds no views.
 */
class NoopSystemPermissionsViewBuilder @Inject constructor() : AbstractPosViewBuilder(),
    SystemPermissionsViewBuilder
