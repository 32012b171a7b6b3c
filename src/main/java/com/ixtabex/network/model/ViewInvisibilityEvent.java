/*
 * An event that asks for a view to become invisible, saying whether to animate and, optionally, an
 * integer resource that holds a delay.
 */
package com.ixtabex.network.model;

public class ViewInvisibilityEvent {
    public final boolean withAnimation;
    public final
    @androidx.annotation.IntegerRes
    int delayRes;

    /**
     * No animation and no delay resource. A delayRes of 0 means no resource is set.
     */
    public ViewInvisibilityEvent() {
        withAnimation = false;
        delayRes = 0;
    }

    public ViewInvisibilityEvent(boolean withAnimation) {
        this.withAnimation = withAnimation;
        delayRes = 0;
    }

    /**
     * An int argument selects this overload rather than the boolean one, and choosing it always
     * turns animation on.
     */
    public ViewInvisibilityEvent(@androidx.annotation.IntegerRes int delayRes) {
        this.withAnimation = true;
        this.delayRes = delayRes;
    }
}
