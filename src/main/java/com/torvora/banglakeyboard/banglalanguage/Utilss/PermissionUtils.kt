/*
 * True only when every listed permission is granted; with no permissions listed it returns true.
 */
package com.torvora.banglakeyboard.banglalanguage.Utilss

import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {
    fun hasPermissions(context: Context, vararg permissions: String) =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}
