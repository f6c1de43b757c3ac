package com.talrera.bean;

/**
 * 用户信息
 */
public class UserInfoEntity {
}
