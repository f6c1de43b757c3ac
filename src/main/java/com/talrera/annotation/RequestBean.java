package com.talrera.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * class都要被注解RequestBean才可以被转为字符串
 */
@Target({ElementType.TYPE}) public @interface RequestBean { }
