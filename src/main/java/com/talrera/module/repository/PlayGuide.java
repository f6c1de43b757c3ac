/*
 * Room row keyed by userId and playTypeId; its public fields map straight to columns.
 */
package com.talrera.module.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** Whether the play guide of a play type was shown to a user (playShow != 0). */
@Entity(primaryKeys = {"userId", "playTypeId"})
public class PlayGuide {

    @NonNull
    public String userId = "";
    @NonNull
    public String playTypeId = "";
    public int playShow;
}
