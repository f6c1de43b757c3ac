/*
 * Declares an empty final class with no members.
 */
package com.talrera.module.wwj;

public final class WaWaRoomUtil {
}
