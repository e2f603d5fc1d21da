// Stand-in for blaze3d's NativeImage: a PNG's size and pixels, read with javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    private NativeImage(BufferedImage image) {
        this(image.getWidth(), image.getHeight(), false);
        image.getRGB(0, 0, width, height, pixels, 0, width);
    }

    /** read(InputStream): throws IOException when the stream holds no readable image. */
    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage(image);
    }

    @Override
    public void close() {
    }
}
