package fragments;

import android.content.DialogInterface;

// Holds the listener that a dismissed dialog reports to.
public final class DialogHost {
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogHost(DialogInterface.OnDismissListener dismissListener) {
        // Keeps the listener as passed; null is not checked.
        this.dismissListener = dismissListener;
    }
}
