package com.squareup.systempermissions.workflow

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Asks for one system permission. Renders what it shows meanwhile (null when it shows nothing),
 * and ends with a [SystemPermissionsOutput].
 */
interface SystemPermissionsWorkflow :
    Workflow<SystemPermissionsProps, SystemPermissionsOutput, LayerRendering?>
