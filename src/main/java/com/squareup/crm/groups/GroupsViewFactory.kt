package com.squareup.crm.groups

import com.squareup.workflow.pos.PosViewBuilder

/**
 * [PosViewBuilder] for views used by the groups workflows.
 */
interface GroupsViewFactory : PosViewBuilder
