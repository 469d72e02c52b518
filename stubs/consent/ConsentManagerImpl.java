// Stand-in for the consent SDK's consent manager (application holder and executor), which no registry here serves.
package consent;

import common.ValueHolder;

public class ConsentManagerImpl {
    public final ValueHolder holder;
    public final TaskExecutor executor;

    public ConsentManagerImpl(ValueHolder holder, TaskExecutor executor) {
        this.holder = holder;
        this.executor = executor;
    }
}
