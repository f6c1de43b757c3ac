/*
 * Pairs a list of MainDolls with a string more value; both fields are private and reached only
 * through plain getters and setters.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class MainBaseDolls implements Serializable {
    private static final long serialVersionUID = 3328246764726844341L;

    private List<MainDolls> dolls;
    private String more;

    public List<MainDolls> getDolls() {
        return dolls;
    }

    public String getMore() {
        return more;
    }

    public void setDolls(List<MainDolls> dolls) {
        this.dolls = dolls;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
