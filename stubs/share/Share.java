// Stand-in for share_plus's Share: its context and activity (private there), as fields.
package share;

public class Share {
    public Object context;
    public Object activity;
}
