/*
 * Builds Response values with a fixed JSON body: of wraps the given store in an anonymous
 * Response, and empty does the same with a newly created empty store.
 */
package network;

import androidx.annotation.NonNull;

import app.json.reflect.JsonStore;
import app.json.reflect.JsonStoreImpl;

/**
 * Makes Response values.
 */
public final class Responses {

    private Responses() {}

    @NonNull
    public static Response empty() {
        return of(JsonStoreImpl.createEmpty());
    }

    @NonNull
    public static Response of(@NonNull final JsonStore body) {
        return new Response() {
            @NonNull
            @Override
            public JsonStore getJsonBody() {
                return body;
            }
        };
    }
}
