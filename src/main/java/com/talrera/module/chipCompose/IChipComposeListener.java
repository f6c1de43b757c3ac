/*
 * Single-method callback that a caller implements to act when finished fires.
 */
package com.talrera.module.chipCompose;

/** The chip-compose animation has ended. */
public interface IChipComposeListener {
    void finished();
}
