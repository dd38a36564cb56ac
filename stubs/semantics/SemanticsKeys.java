package semantics;

import androidx.glance.semantics.SemanticsProperties;

/** Stand-in for androidx.glance.semantics.SemanticsProperties; hands out the real content-description key. */
public final class SemanticsKeys {
    public static final Object CONTENT_DESCRIPTION = SemanticsProperties.INSTANCE.getContentDescription();

    private SemanticsKeys() {
    }
}
