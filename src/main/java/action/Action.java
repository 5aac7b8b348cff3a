package action;

/**
 * A unit of work that may fail with a JobException.
 */
public interface Action {

    void execute() throws JobException;
}
