// Stands for WorkManager's ConstraintsState.ConstraintsNotMet under the name the code imports (same class).
package state

typealias UnmetConstraints = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
