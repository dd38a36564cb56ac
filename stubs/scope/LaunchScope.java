package scope;

/** Stand-in for kotlinx.coroutines.CoroutineScope under the name the code casts to. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
