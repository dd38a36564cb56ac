package glance;

import android.content.Context;
import android.widget.RemoteViews;
import clicks.ClickModifier;
import dimensions.SizeSpec;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.ViewVisibility;
import semantics.SemanticsModifier;
import sizing.HeightModifier;
import sizing.PaddingModifier;
import sizing.WidthModifier;
import ttml.TextStyle;

/** Stand-in for the foldIn lambda of Glance's applyModifiers: each element to its slot, unknown ones as unsupported. */
public final class ModifierCollector implements Function2<Object, Object, Object> {
    private final Ref.ObjectRef action;
    private final Ref.ObjectRef width;
    private final Ref.ObjectRef height;
    private final Ref.ObjectRef padding;
    private final Ref.ObjectRef visibility;
    private final Ref.ObjectRef cornerRadius;
    private final Ref.ObjectRef unsupported;
    private final Ref.ObjectRef style;
    private final Ref.ObjectRef semantics;

    /**
     * Context, views, viewInfo and translationContext are ignored here, while Glance's lambda uses
     * them to apply some elements, such as a background, straight to the views.
     */
    public ModifierCollector(Ref.ObjectRef action, Ref.ObjectRef width, Ref.ObjectRef height, Context context,
            RemoteViews views, ViewInfo viewInfo, Ref.ObjectRef padding, Ref.ObjectRef visibility, Ref.ObjectRef cornerRadius,
            TranslationContext translationContext, Ref.ObjectRef unsupported, Ref.ObjectRef style, Ref.ObjectRef semantics) {
        this.action = action;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.visibility = visibility;
        this.cornerRadius = cornerRadius;
        this.unsupported = unsupported;
        this.style = style;
        this.semantics = semantics;
    }

    @Override
    public Object invoke(Object accumulator, Object element) {
        Ref.ObjectRef slot;
        if (element instanceof ClickModifier) {
            slot = action;
        } else if (element instanceof WidthModifier) {
            slot = width;
        } else if (element instanceof HeightModifier) {
            slot = height;
        } else if (element instanceof PaddingModifier) {
            // A later padding element replaces an earlier one here, whereas Glance adds the
            // paddings together.
            slot = padding;
        } else if (element instanceof ViewVisibility) {
            slot = visibility;
        } else if (element instanceof SizeSpec) {
            slot = cornerRadius;
        } else if (element instanceof TextStyle) {
            slot = style;
        } else if (element instanceof SemanticsModifier) {
            slot = semantics;
        } else {
            slot = unsupported;
        }
        slot.element = element;
        return Unit.INSTANCE;
    }
}
