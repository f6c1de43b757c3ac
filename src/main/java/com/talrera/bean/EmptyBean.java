package com.talrera.bean;

/**
 * 空类
 */
public final class EmptyBean {
}
