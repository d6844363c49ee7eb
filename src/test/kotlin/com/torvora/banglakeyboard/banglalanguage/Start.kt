/*
 * Smoke test that launches whichever activity the manifest names as the launcher. It lets six
 * seconds pass so timed steps such as the splash delay run, then prints the visible view tree with
 * each TextView's text.
 */
package com.torvora.banglakeyboard.banglalanguage

import android.app.Activity
import android.view.*
import android.widget.TextView
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get().window.decorView
        Shadows.shadowOf(app.mainLooper).idleFor(6, TimeUnit.SECONDS)
        print(screen, "")
    }

    private fun print(view: View, indent: String) {
        // Hidden views are skipped with their whole subtree, and each child level is indented by
        // two more spaces.
        if (!view.isShown) return
        println(indent + view.javaClass.simpleName + ((view as? TextView)?.text?.let { ": $it" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
