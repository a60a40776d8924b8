/*
 * Tracks whether the soft keyboard appears to be shown by comparing, on each global layout, the
 * root view's height with the visible window frame. The constructor registers the listener on the
 * content frame's first child, and unregister() detaches it.
 */
package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(activity: Activity): ViewTreeObserver.OnGlobalLayoutListener {

    private val contentView: View = (activity.findViewById<View>(
        android.R.id.content) as ViewGroup).getChildAt(0).also {

        it.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private val density = activity.resources.displayMetrics.density
    private val keyboardHeightThreshold = 200 //dip

    private var keyboardVisible = false

    val isKeyboardVisible: Boolean
        get() = keyboardVisible

    fun unregister() {
        contentView.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        val rootHeight = contentView.rootView.height
        val rectHeight = rect.bottom - rect.top

        // For example, a root of 2000 px, a visible frame of 1200 px and a density of 2.5 give 320
        // dip, which is above the 200 threshold, so the keyboard counts as visible.
        val keyboardHeightDip =
            (rootHeight - rectHeight) / density

        keyboardVisible = keyboardHeightDip > keyboardHeightThreshold
    }
}
