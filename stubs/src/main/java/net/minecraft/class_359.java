// Stand-in for Minecraft's SubtitlesHud (net.minecraft.class_359, Fabric intermediary name) and its SubtitleEntry (class_360).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_359 {
	private final List<class_359.class_360> field_2183 = new ArrayList<>();

	/**
	 * The method that mixins target by name. In the game it draws each entry after a translate
	 * call on the matrix stack; no mixin is woven here (there is no refmap), so it draws nothing.
	 */
	public void render(class_332 context) {
	}

	/** One subtitle line. */
	public static class class_360 {
		private final String text;

		public class_360(String text) {
			this.text = text;
		}
	}
}
