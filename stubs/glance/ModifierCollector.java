package glance;

import android.content.Context;
import android.widget.RemoteViews;
import clicks.ClickModifier;
import dimensions.SizeSpec;
import intrinsics.MutableRef;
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
    private final MutableRef action;
    private final MutableRef width;
    private final MutableRef height;
    private final MutableRef padding;
    private final MutableRef visibility;
    private final MutableRef cornerRadius;
    private final MutableRef unsupported;
    private final MutableRef style;
    private final MutableRef semantics;

    public ModifierCollector(MutableRef action, MutableRef width, MutableRef height, Context context,
            RemoteViews views, ViewInfo viewInfo, MutableRef padding, MutableRef visibility, MutableRef cornerRadius,
            TranslationContext translationContext, MutableRef unsupported, MutableRef style, MutableRef semantics) {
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
        MutableRef slot;
        if (element instanceof ClickModifier) {
            slot = action;
        } else if (element instanceof WidthModifier) {
            slot = width;
        } else if (element instanceof HeightModifier) {
            slot = height;
        } else if (element instanceof PaddingModifier) {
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
        slot.value = element;
        return Unit.INSTANCE;
    }
}
