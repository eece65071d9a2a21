package com.github.barteksc.pdfviewer.util;

/** Stand-in for com.github.barteksc.pdfviewer (not served by any registry here): how a page is fitted to the view. */
public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
