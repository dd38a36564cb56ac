// Stand-in for an R8-merged library factory chosen by kind; the code only constructs it.
package factories;

public final class KindedFactory {
    public final int kind;

    public KindedFactory(int kind) {
        this.kind = kind;
    }
}
