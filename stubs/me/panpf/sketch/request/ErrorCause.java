// Stands in for Sketch's ErrorCause (me.panpf:sketch, not served): why a display failed; the stand-in
// view reports every failure of its Glide load as DOWNLOAD_UNKNOWN_EXCEPTION.
package me.panpf.sketch.request;

public enum ErrorCause {
    DOWNLOAD_UNKNOWN_EXCEPTION
}
