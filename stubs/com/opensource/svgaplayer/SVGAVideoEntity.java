// Stand-in for SVGAPlayer-Android's SVGAVideoEntity: holds the loaded file; the stand-in does not
// decode the vector frames and plays a fixed one-second timeline (25 frames at 25 fps).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public int getFrames() {
        return 25;
    }

    public int getFPS() {
        return 25;
    }

    public byte[] getData() {
        return data;
    }
}
