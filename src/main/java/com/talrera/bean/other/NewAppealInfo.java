/*
 * Appeal reasons for a list. selected is private with accessors and starts false, holding the
 * user's pick on the client.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 功能 : 申诉原因
 */
public class NewAppealInfo {
    public List<AppealCatalog> appealCatalog;

    public static class AppealCatalog {
        public String reasonId;
        public String reasonName;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
