/*
 * Hides the soft keyboard by asking the input method manager to close input for the window that
 * holds the activity's content view.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

abstract class KeyboardHelper {

    companion object {

        fun hideKeyboard(activity: Activity) {

            // Returns without hiding anything when no content view is found.
            val mainView = activity.findViewById<View>(
                android.R.id.content) ?: return

            val imm = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.hideSoftInputFromWindow(mainView.windowToken, 0)
        }
    }

}
