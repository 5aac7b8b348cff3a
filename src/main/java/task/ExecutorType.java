package task;

/**
 * Where a task runs: IO on the shared pool, in parallel; Worker on the single primary thread, one
 * at a time in the order they became due.
 */
public enum ExecutorType {
    IO(false),
    Worker(true);

    /** Only the head of a sequential queue may run. */
    public final boolean sequential;

    ExecutorType(final boolean sequential) {
        this.sequential = sequential;
    }
}
