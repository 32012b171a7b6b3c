/*
 * Tracks form validation so the user can be taken to a failed field. Validation calls fold their
 * results into a valid flag and record a target view. scrollToFirstInvalidField then focuses that
 * view or scrolls to it. The flag and the view persist until reset.
 */
package ui.form

import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.ScrollView
import com.ixtabex.core.utils.ActivityViewUtils
import com.ixtabex.core.view.custom.view.FloatLabelView

class ScrollToInvalidFieldHelper {

    private var firstInvalidView: View? = null

    private var valid: Boolean = true

    private fun scrollToRect(scrollView: ScrollView, rect: Rect) {
        scrollView.scrollTo(0, rect.top)
    }

    fun reset() {
        firstInvalidView = null
        valid = true
    }

    fun validateFields(value: Boolean, vararg floatLabelViews: FloatLabelView): Boolean {
        valid = value

        floatLabelViews.forEach {
            val prevValue = valid
            // Kotlin's and does not short-circuit, so every field is still validated after one
            // fails; for example, results true, false, true leave valid false.
            valid = validateField(prevValue, it) and prevValue
        }

        return valid
    }

    // Focuses or scrolls to the first invalid field; returns its visible top, or -1 when nothing is invalid.
    fun scrollToFirstInvalidField(scrollView: ScrollView): Int {
        val localView: View? = firstInvalidView

        if (localView != null && !valid) {
            val rect = Rect()

            val result = localView.getLocalVisibleRect(rect)

            // Text fields take focus. Spinner-mode fields and other views scroll only when no part
            // of them is on screen, and the scroll is posted to the view's queue.
            if (localView is FloatLabelView && !localView.isSpinnerMode) {
                localView.focusInput()
            } else if (!result) {
                localView.post { scrollToRect(scrollView, rect) }
            }
            return rect.top
        }

        return -1
    }

    /**
     * Makes this view the one the next scrollToFirstInvalidField goes to, e.g. an unanswered radio
     * group that no float label validation covers.
     */
    fun scrollTo(firstInvalidField: View) {
        this.firstInvalidView = firstInvalidField
        this.valid = false
    }

    fun validateCheckBox(valid: Boolean, checkBox: CheckBox): Boolean {
        var result: Boolean = valid
        if (ActivityViewUtils.isVisibleInHierarchy(checkBox)) {
            if (result) {
                this.firstInvalidView = checkBox
            }

            result = result and checkBox.isChecked
        }

        return result
    }

    fun validateField(value: Boolean, floatLabelViewToValid: FloatLabelView): Boolean {
        var result = value
        if (ActivityViewUtils.isVisibleInHierarchy(floatLabelViewToValid)) {
            // A view is recorded only while everything before it passed. Once a field fails, the
            // target stays on that first failure, and a passing field is replaced by the next
            // visible one.
            if (result) {
                this.firstInvalidView = floatLabelViewToValid
            }

            result = result and
                    if (floatLabelViewToValid.isSpinnerMode) {
                        floatLabelViewToValid.validate()
                    } else {
                        floatLabelViewToValid.validateAndTrim()
                    }
        }

        return result
    }

}
