package network;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;

/**
 * The body a send produced, as a JSON object (empty when there was none).
 */
public interface Response {

    @NonNull JsonStore getJsonBody();
}
