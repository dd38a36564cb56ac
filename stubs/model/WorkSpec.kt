// Stands for androidx.work.impl.model.WorkSpec under the name the code imports (same class).
package model

typealias WorkSpec = androidx.work.impl.model.WorkSpec
