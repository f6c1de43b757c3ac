package com.talrera.bean.im;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解标记IQ所属的命名空间 (xmlns)
 */
@Target({ElementType.TYPE}) @Retention(RetentionPolicy.RUNTIME) public @interface NameSpace { String desc(); }
