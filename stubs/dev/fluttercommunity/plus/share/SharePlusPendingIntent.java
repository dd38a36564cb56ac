package dev.fluttercommunity.plus.share;

/** Stand-in for share_plus's SharePlusPendingIntent; a holds the share sheet's last result. */
public final class SharePlusPendingIntent {
    public static String a = "";
}
