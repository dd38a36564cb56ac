package glance;

import android.content.res.Resources;
import java.util.List;

/** Stand-in for Glance's private List<Int>.toDp(resources) of Padding.kt: the dimension resources summed, in dp. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float toDp(List<Integer> resourceIds, Resources resources) {
        float px = 0.0F;
        for (int id : resourceIds) {
            px += resources.getDimension(id);
        }
        return px / resources.getDisplayMetrics().density;
    }
}
