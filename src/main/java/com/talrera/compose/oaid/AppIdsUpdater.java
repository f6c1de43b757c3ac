/*
 * Receives the outcome of an ids request: the ids text when valid, otherwise one argument-free
 * callback per outcome.
 */
package com.talrera.compose.oaid;

public interface AppIdsUpdater {

    void onIdsValid(String ids);

    void onIdsInValid();

    void onIdsRefuse();

    void onIdCertExpired();

    void onIdGetConfirm();

    void onIdsHw();
}
