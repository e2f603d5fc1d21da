// Stand-in for Minecraft's DrawContext (net.minecraft.class_332, Fabric intermediary name): only the scaled screen size.
package net.minecraft;

public class class_332 {
	private final int width;
	private final int height;

	public class_332(int scaledWidth, int scaledHeight) {
		this.width = scaledWidth;
		this.height = scaledHeight;
	}

	/** The scaled window width. */
	public int method_51421() {
		return width;
	}

	/** The scaled window height. */
	public int method_51443() {
		return height;
	}
}
