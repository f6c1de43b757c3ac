/*
 * Implements every AppIdsUpdater callback as an empty method, so a subclass that overrides only
 * onIdsValid silently ignores refusal, expiry, confirmation and the other outcomes.
 */
package com.talrera.compose.oaid;

/**
 * Empty callbacks, so callers override only the ones they need.
 */
public class AppIdsAdapter implements AppIdsUpdater {

    @Override
    public void onIdsValid(String ids) {
    }

    @Override
    public void onIdsInValid() {
    }

    @Override
    public void onIdsRefuse() {
    }

    @Override
    public void onIdCertExpired() {
    }

    @Override
    public void onIdGetConfirm() {
    }

    @Override
    public void onIdsHw() {
    }
}
