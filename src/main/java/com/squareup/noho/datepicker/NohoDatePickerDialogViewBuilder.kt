/*
 * Builds views for the date picker dialog in the POS view system.
 */
package com.squareup.noho.datepicker

import com.squareup.workflow.pos.PosViewBuilder

interface NohoDatePickerDialogViewBuilder : PosViewBuilder
