// Stand-in for the consent SDK's shared executor slot, set by whoever starts the SDK; no registry here serves it.
package consent;

public final class ExecutorHolder {
    public static TaskExecutor instance;
}
