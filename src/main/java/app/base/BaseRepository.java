package app.base;

/**
 * Base of the repositories handed to the view models.
 */
public class BaseRepository {
}
