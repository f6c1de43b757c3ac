package com.talrera.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解标记哪些字段可以不用被组装到C.JSONREQ
 */
@Target({ElementType.FIELD}) @Retention(RetentionPolicy.RUNTIME) public @interface IgnorField { }
