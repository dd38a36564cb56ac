// Stands for androidx.work.ListenableWorker under the name the code imports (same class).
package work

typealias WorkerBase = androidx.work.ListenableWorker
