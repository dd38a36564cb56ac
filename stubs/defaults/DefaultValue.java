// Stand-in for an R8-merged library class chosen by kind; the code only constructs it.
package defaults;

public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
