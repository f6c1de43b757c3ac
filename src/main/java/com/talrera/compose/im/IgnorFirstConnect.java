package com.talrera.compose.im;

/**
 * Marks a context whose connectivity receiver skips the first (sticky) broadcast.
 */
public interface IgnorFirstConnect {
}
