package android.support.v4.media.session;

/** Stand-in for an obfuscated class of the legacy media-session library; only a parameter type. */
public class t_2 {
}
