/*
 * Stand-in (stubs/): replacement for the old com.sun.image.codec.jpeg.JPEGImageEncoder, which left the JDK.
 * Only what the project calls: encode(BufferedImage) writes the image as JPEG through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * The old codec's JPEGImageEncoder is an interface, but this stub makes it a class.
 */
public class JPEGImageEncoder {

	private final OutputStream out;

	JPEGImageEncoder(OutputStream out) {
		this.out = out;
	}

	public void encode(BufferedImage image) throws IOException {
		if (!ImageIO.write(image, "jpeg", out)) {
			throw new IOException("no JPEG writer");
		}
	}
}
