/*
 * Common ViewModel parent that adds no members to ViewModel.
 */
package com.talrera.module.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
