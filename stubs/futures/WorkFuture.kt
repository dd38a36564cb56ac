// Stands for Guava's ListenableFuture under the name the code imports (same interface).
package futures

typealias WorkFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
