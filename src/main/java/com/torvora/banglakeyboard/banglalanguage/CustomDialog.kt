/*
 * A dialog with chainable content setup, shared one per Context.
 */
package com.torvora.banglakeyboard.banglalanguage

import android.app.Dialog
import android.content.Context
import android.view.View
import java.util.WeakHashMap

class CustomDialog(context: Context) : Dialog(context) {
    fun setContentView(view: View, cancelable: Boolean) = apply { setContentView(view); setCancelable(cancelable) }
    fun showDialog() = show()
    fun dismissDialog() = dismiss()

    companion object {
        // Keyed by Context, so later calls for the same context reuse one dialog, which keeps its
        // earlier content and cancelable setting.
        private val dialogs = WeakHashMap<Context, CustomDialog>()
        fun getInstance(context: Context) = dialogs.getOrPut(context) { CustomDialog(context) }
    }
}
