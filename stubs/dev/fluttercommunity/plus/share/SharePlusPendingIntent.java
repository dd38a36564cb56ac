package dev.fluttercommunity.plus.share;

/** Stand-in for share_plus's SharePlusPendingIntent; result holds the share sheet's last result. */
public final class SharePlusPendingIntent {
    public static String result = "";
}
