package activity;

import android.content.Intent;

/** Stand-in for Flutter's PluginRegistry.ActivityResultListener. */
public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent intent);
}
