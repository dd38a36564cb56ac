// Stands for androidx.work.impl.constraints.WorkConstraintsTracker under the name the code imports (same class).
package tracking

typealias ConstraintsTracker = androidx.work.impl.constraints.WorkConstraintsTracker
