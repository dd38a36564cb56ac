package modifiers;

import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.glance.GlanceModifier: one modifier element, or a chain of them. */
public interface ViewModifier {
    /** Folds the elements in order, starting from initial. A single element folds itself. */
    default Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    default ViewModifier then(ViewModifier other) {
        ViewModifier outer = this;
        return new ViewModifier() {
            @Override
            public Object foldIn(Object initial, Function2 operation) {
                return other.foldIn(outer.foldIn(initial, operation), operation);
            }
        };
    }
}
