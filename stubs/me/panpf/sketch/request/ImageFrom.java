// Stands in for Sketch's ImageFrom (me.panpf:sketch, not served): where a displayed image came from.
package me.panpf.sketch.request;

public enum ImageFrom {
    NETWORK, DISK_CACHE, LOCAL, MEMORY_CACHE, MEMORY
}
