/*
 * Marker interface that adds no members to PosViewBuilder, only a distinct type.
 */
package com.squareup.staff.assign

import com.squareup.workflow.pos.PosViewBuilder

interface AssignStaffViewFactory : PosViewBuilder
