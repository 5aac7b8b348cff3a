package app.base;

/**
 * Base of the repositories handed to the view models.
 */
public class BaseRepository {
    /** Called when the owning view model is cleared. */
    public void onCleared() {
    }
}
