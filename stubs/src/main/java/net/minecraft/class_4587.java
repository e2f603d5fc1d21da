// Stand-in for Minecraft's MatrixStack (net.minecraft.class_4587, Fabric intermediary name): records each translate call.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_4587 {
	private final List<float[]> translations = new ArrayList<>();

	public void translate(float x, float y, float z) {
		translations.add(new float[] {x, y, z});
	}

	/** Every translate so far, in call order, each as {x, y, z}. */
	public List<float[]> translations() {
		return Collections.unmodifiableList(translations);
	}
}
