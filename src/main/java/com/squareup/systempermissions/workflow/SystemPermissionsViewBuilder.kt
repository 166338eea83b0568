package com.squareup.systempermissions.workflow

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the views of what [SystemPermissionsWorkflow] renders.
 */
interface SystemPermissionsViewBuilder : PosViewBuilder
