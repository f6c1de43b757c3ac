package com.talrera.module.main;

import java.io.Serializable;

/** The home's floating entry (kept in HomeActivity.floatingModel). */
public class FloatInfo implements Serializable {
}
