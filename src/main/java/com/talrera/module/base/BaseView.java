package com.talrera.module.base;

/**
 * Marker of an MVP view: fragments and activities that implement it get a model and presenter.
 */
public interface BaseView {
}
