package app.launcher

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/** Orders launcher entries by their display label. */
class ResolveInfoComparator(pm: PackageManager) : Comparator<ResolveInfo> by ResolveInfo.DisplayNameComparator(pm)
