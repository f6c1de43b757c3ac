/*
 * Keeps the home page theme in a single instance created when the class loads, so getInstance()
 * needs no locking and every caller sees the same Theme. Theme's fields have only getters, so
 * callers can read them but not change them.
 */
package com.talrera.bean;

/**
 * 首页主题：背景色和飘落动画。 A theme is set only when one is given; until then getTheme()
 * is null.
 */
public class ThemeInfo {

    private static final ThemeInfo INSTANCE = new ThemeInfo();

    private Theme theme;

    public static ThemeInfo getInstance() {
        return INSTANCE;
    }

    public Theme getTheme() {
        return theme;
    }

    public static class Theme {
        /**
         * A value such as #FF8800 is in the form Color.parseColor accepts.
         */
        private String bkColor;// 背景色 #RRGGBB
        private int speed;// 飘落速度
        private String animation;// 飘落图片，逗号分隔

        public String getBkColor() {
            return bkColor;
        }

        public int getSpeed() {
            return speed;
        }

        public String getAnimation() {
            return animation;
        }
    }
}
