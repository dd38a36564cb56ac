package textwidget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/** Stand-in for androidx.core's TextViewCompat.OreoCallback: passes the calls on to the wrapped callback. */
public class SelectionCallbackWrapper implements ActionMode.Callback {
    private final ActionMode.Callback callback;
    private final TextView textView;

    public SelectionCallbackWrapper(ActionMode.Callback callback, TextView textView) {
        this.callback = callback;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Only passes the call on; TextViewCompat's OreoCallback first rebuilds the menu's
        // process-text items and then calls the wrapped callback.
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);
    }
}
