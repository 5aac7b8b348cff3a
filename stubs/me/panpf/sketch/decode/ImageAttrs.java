// Stands in for Sketch's ImageAttrs (me.panpf:sketch, not served): the displayed image's attributes,
// of which the stand-in keeps none.
package me.panpf.sketch.decode;

public class ImageAttrs {
}
