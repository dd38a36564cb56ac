package sizing;

import java.util.List;
import modifiers.ViewModifier;

/** Stand-in for androidx.glance.layout.PaddingModifier and its PaddingDimension. */
public class PaddingModifier implements ViewModifier {
    public final Side left;
    public final Side start;
    public final Side top;
    public final Side right;
    public final Side end;
    public final Side bottom;

    public PaddingModifier(Side left, Side start, Side top, Side right, Side end, Side bottom) {
        this.left = left;
        this.start = start;
        this.top = top;
        this.right = right;
        this.end = end;
        this.bottom = bottom;
    }

    /** Stand-in for PaddingDimension: dp plus the sum of dimension resources. */
    public static final class Side {
        public final float dp;
        public final List<Integer> resourceIds;

        public Side(float dp, List<Integer> resourceIds) {
            this.dp = dp;
            this.resourceIds = resourceIds;
        }
    }
}
