// Stand-in for androidx.glance.AndroidResourceImageProvider: holds the real provider.
package h0;

import androidx.glance.AndroidResourceImageProvider;

public final class a_2 {
    public final AndroidResourceImageProvider provider;

    public a_2(int drawableRes) {
        this.provider = new AndroidResourceImageProvider(drawableRes);
    }
}
