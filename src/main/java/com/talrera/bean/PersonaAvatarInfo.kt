/*
 * isSelected starts false and marks the avatar picked in the list.
 */
package com.talrera.bean

/**
 * 一个可选头像
 */
class PersonaAvatarInfo {
    var imgUrl = ""
    var isSelected = false
}
