package app.observer;

/**
 * How a watched value changed.
 */
public enum ChangeType {
    Add,
    Update,
    Remove
}
