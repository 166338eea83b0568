package com.squareup.settingsv2

/** The rendering of an [InlineWorkflowEntry]'s workflow, shown inside the settings list. */
public interface InlineWorkflowScreen
