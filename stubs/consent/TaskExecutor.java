// Stand-in for the consent SDK's background executor type, which no registry here serves.
package consent;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
