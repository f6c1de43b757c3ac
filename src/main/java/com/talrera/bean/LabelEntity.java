package com.talrera.bean;

/**
 * 标签
 */
public class LabelEntity {
}
