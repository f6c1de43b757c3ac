/*
 * An empty final class with no fields, methods or behavior.
 */
package com.talrera.module.common;

public final class CommonPlaceholder {
}
