// Stand-in for androidx.glance.BitmapImageProvider: holds the real provider.
package h0;

import android.graphics.Bitmap;

import androidx.glance.BitmapImageProvider;

public final class d_2 {
    public final BitmapImageProvider provider;

    public d_2(Bitmap bitmap) {
        this.provider = new BitmapImageProvider(bitmap);
    }
}
