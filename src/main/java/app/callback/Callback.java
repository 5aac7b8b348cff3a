package app.callback;

/**
 * The status listener a privacy manager holds for its owner (PrivacyStateManager.setStatusListener);
 * nothing in the tracker calls into it.
 */
public interface Callback {
}
