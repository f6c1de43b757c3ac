/*
 * Formats times given in milliseconds or seconds with fixed Chinese-locale patterns, counts
 * calendar days back from a fixed reference, and decides from server values whether a prompt is
 * due again. Only twoDateDistanceOfDay uses the instance's reference time; everything else is
 * static.
 */
package com.talrera.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting, and the "is this prompt due again" check of the server's frequency values.
 */
public class TransitionTime {

    /**
     * Seconds in one day; it is multiplied by 1000 wherever milliseconds are compared.
     */
    private static final long DAY = 24 * 60 * 60;

    private final long referenceMillis;

    /** referenceMillis: the moment the distances are measured from. */
    public TransitionTime(long referenceMillis) {
        this.referenceMillis = referenceMillis;
    }

    /** Calendar days from seconds to the reference: "今天", "昨天" or "N天前". */
    public String twoDateDistanceOfDay(long seconds) {
        java.util.Calendar ref = java.util.Calendar.getInstance(), then = java.util.Calendar.getInstance();
        ref.setTimeInMillis(referenceMillis);
        then.setTimeInMillis(seconds * 1000);
        for (java.util.Calendar c : new java.util.Calendar[]{ref, then}) {
            c.set(java.util.Calendar.HOUR_OF_DAY, 0);
            c.set(java.util.Calendar.MINUTE, 0);
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
        }
        // Both ends are first moved to their local midnight, so only calendar days count, and
        // rounding absorbs a 23- or 25-hour day across a daylight-saving change; e.g. a reference
        // at 08:00 and a time at 23:00 two days earlier give 2, shown as "2天前".
        long days = Math.round((ref.getTimeInMillis() - then.getTimeInMillis()) / (DAY * 1000.0));
        // A time after the reference gives 0 or less and reads as today.
        return days <= 0 ? "今天" : days == 1 ? "昨天" : days + "天前";
    }

    public static String convert(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Day key, e.g. 20240131. */
    public static String formartTime(long millis) {
        return convert(millis, "yyyyMMdd");
    }

    public static String formartMillSecondTime(long millis) {
        return convert(millis, "HH:mm:ss.SSS");
    }

    /** Start of a live preview, given in seconds. */
    public static String formartLivePreview(long seconds) {
        return convert(seconds * 1000, "MM月dd日 HH:mm") + "开播";
    }

    /** Pre-sale time in seconds; withYear adds the year. */
    public static String formartPreSaleTime(long seconds, boolean withYear) {
        return convert(seconds * 1000, withYear ? "yyyy年MM月dd日 HH:mm" : "MM月dd日 HH:mm");
    }

    /**
     * lastTimeSec: when the prompt was last shown (seconds, empty if never). frequency: days
     * between two showings; 0 every time, -1 only once.
     */
    public static boolean needShowAct(String lastTimeSec, String frequency, int type) {
        if (lastTimeSec == null || lastTimeSec.isEmpty()) return true;
        int days;
        try {
            days = Integer.parseInt(frequency);
        } catch (NumberFormatException e) {
            // An unparsable frequency counts as due.
            return true;
        }
        if (days < 0) return false;
        long last = Long.parseLong(lastTimeSec);
        // For example, with frequency 3 and a last showing two days ago, 172800 is less than
        // 259200 seconds, so the result is false; with frequency 0 the prompt is due whenever the
        // last showing is not in the future.
        return System.currentTimeMillis() / 1000 - last >= days * DAY;
    }
}
