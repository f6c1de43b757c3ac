/*
 * Interface that ComposeManager resolves to the class named by Helper; it has one registration
 * call.
 */
package com.talrera.compose.main;

import android.content.Context;

import com.talrera.compose.anotation.Helper;

@Helper("com.talrera.compose.main.X5Manager")
public interface IX5Service {

    void registerX5(Context context);
}
