package app.attribution;

import androidx.annotation.NonNull;

import attribution.AttributionResponse;

/**
 * Where the install attribution is kept.
 */
public interface AttributionSource {

    @NonNull AttributionResponse getAttribution();
}
