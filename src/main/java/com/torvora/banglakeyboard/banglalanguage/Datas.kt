/*
 * Shared preference key marking that the user has changed a setting.
 */
package com.torvora.banglakeyboard.banglalanguage

object Datas {
    const val IS_USER_CHANGE_SETTING = "IS_USER_CHANGE_SETTING"
}
