/*
 * Holds a list of user avatar icon strings, nothing more.
 */
package com.talrera.bean;

import java.util.List;

public class PersonaAvatarEntity {
    public List<String> userIconList;
}
