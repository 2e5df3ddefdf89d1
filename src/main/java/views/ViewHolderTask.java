package views;

import android.widget.TextView;

// Holds a view and the latest text for it; update() (TaskRunner kind 6) shows that text.
public final class ViewHolderTask {
    public final TextView view;
    /**
     * Volatile so that a write from another thread is seen by update().
     */
    public volatile CharSequence text;

    public ViewHolderTask(TextView view) {
        this.view = view;
    }

    public void update() {
        view.setText(text);
    }
}
