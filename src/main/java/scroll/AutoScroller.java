/*
 * Starts and checks automatic list scrolling. start() raises all three flags before it posts a
 * kind-3 TaskRunner for the next animation frame. canScroll() turns the animator's direction into
 * a list direction.
 */
package scroll;

import android.view.View;
import android.widget.ListView;

import task.dispatch.TaskRunner;

// Scrolls a ListView while the animator says so, one step (TaskRunner kind 3) per animation frame.
public final class AutoScroller {
    public final View view;
    public final ListView listView;
    public final ScrollAnimator animator;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView, ScrollAnimator animator) {
        this.view = listView;
        this.listView = listView;
        this.animator = animator;
    }

    public void start() {
        animating = needsReset = needsCancel = true;
        view.postOnAnimation(new TaskRunner(this, 3));
    }

    public boolean canScroll() {
        // A deltaScale of 0 asks about scrolling up (-1).
        return listView.canScrollList(animator.deltaScale > 0 ? 1 : -1);
    }
}
