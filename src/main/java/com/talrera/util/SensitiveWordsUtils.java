/*
 * Replaces a process-wide word set with the given list, trimmed and without blanks or duplicates;
 * init is synchronized so two loads do not mix.
 */
package com.talrera.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Holds the current sensitive-word list (from the server or the bundled asset). */
public class SensitiveWordsUtils {

    private static final Set<String> words = new HashSet<>();

    public static synchronized void init(List<String> list) {
        words.clear();
        for (String w : list) {
            if (w != null && !w.trim().isEmpty()) words.add(w.trim());
        }
    }
}
