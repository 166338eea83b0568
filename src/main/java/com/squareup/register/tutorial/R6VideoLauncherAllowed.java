package com.squareup.register.tutorial;

/** Marks a screen scope in which the R6 reader's tutorial video may be launched. */
public interface R6VideoLauncherAllowed {
}
