// Stand-in for flutter_local_notifications' ForegroundServiceStartParameter (a Serializable extra).
package com.dexterous.flutterlocalnotifications;

import java.io.Serializable;

/**
 * Carries no fields, unlike the plugin's own class.
 */
public class ForegroundServiceStartParameter implements Serializable {
}
