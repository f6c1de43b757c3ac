// Replacement for XXPermissions (com.hjq.permissions, not served here): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: a permission the app's manifest does not ask for, which can never be granted. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
