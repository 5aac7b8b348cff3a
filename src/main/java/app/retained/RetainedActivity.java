package app.retained;

/**
 * Marks a page that logging out leaves open.
 */
public interface RetainedActivity {
}
