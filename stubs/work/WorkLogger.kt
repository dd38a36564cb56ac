// Stands for androidx.work.Logger under the name the code imports (same class).
package work

typealias WorkLogger = androidx.work.Logger
