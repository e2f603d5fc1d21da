package mod.crend.movesubtitles.example;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import mod.crend.movesubtitles.MoveSubtitlesConfig;
import mod.crend.movesubtitles.mixin.SubtitlesHudMixin;

import net.minecraft.class_332;
import net.minecraft.class_359;
import net.minecraft.class_4587;

/**
 * Does the host's part for Move Subtitles. Fabric weaves SubtitlesHudMixin.moveSubtitles around the
 * translate call in class_359.render using the refmap of its build tool; there is none here, so this
 * calls the handler as the woven call would, once per subtitle row, and prints where each row lands.
 * Usage: MoveSubtitlesExample EDGE DELTA_X DELTA_Y [ROWS]
 */
public final class MoveSubtitlesExample {
	/** The scaled screen: an 854x482 window at GUI scale 2. */
	public static final int WIDTH = 427, HEIGHT = 241;
	private static final String[] SUBTITLES = {"Footsteps", "Zombie groans", "Door creaks", "Rain falls", "Chest opens"};

	public static void main(String[] args) throws ReflectiveOperationException {
		String edge = args[0].toUpperCase();
		int rows = args.length > 3 ? Integer.parseInt(args[3]) : 3;
		List<float[]> placed = place(edge, Integer.parseInt(args[1]), Integer.parseInt(args[2]), rows);
		for (int i = 0; i < placed.size(); i++) {
			float[] t = placed.get(i);
			System.out.printf("%s row %d: x=%s y=%s z=%s%n", edge, i, t[0], t[1], t[2]);
		}
	}

	/** Sets the config, runs the handler for each row of a HUD with that many entries and returns each translate {x, y, z}. */
	public static List<float[]> place(String edge, int deltaX, int deltaY, int rows) throws ReflectiveOperationException {
		MoveSubtitlesConfig.INSTANCE.edge = MoveSubtitlesConfig.Edge.valueOf(edge);
		MoveSubtitlesConfig.INSTANCE.deltaX = deltaX;
		MoveSubtitlesConfig.INSTANCE.deltaY = deltaY;

		class_359 hud = new class_359();
		@SuppressWarnings("unchecked")
		List<class_359.class_360> entries = (List<class_359.class_360>) field(class_359.class).get(hud);
		int maxWidth = 0; // the widest line, in a font of 6 px per character
		for (int i = 0; i < rows; i++) {
			String text = SUBTITLES[i % SUBTITLES.length];
			entries.add(new class_359.class_360(text));
			maxWidth = Math.max(maxWidth, text.length() * 6);
		}

		SubtitlesHudMixin mixin = new SubtitlesHudMixin() {};
		field(SubtitlesHudMixin.class).set(mixin, entries);
		Method handler = SubtitlesHudMixin.class.getDeclaredMethod("moveSubtitles", class_4587.class, float.class,
				float.class, float.class, Operation.class, class_332.class, int.class, int.class);
		handler.setAccessible(true);
		Operation<Void> translate = a -> {
			((class_4587) a[0]).translate((Float) a[1], (Float) a[2], (Float) a[3]);
			return null;
		};
		class_332 context = new class_332(WIDTH, HEIGHT);
		class_4587 matrices = new class_4587();
		for (int i = 0; i < rows; i++) {
			// render's translate for row i: centred maxWidth/2 + 2 from the right edge, 35 px above the bottom, 10 px per row, z 0.
			handler.invoke(mixin, matrices, (float) (WIDTH - maxWidth / 2 - 2), (float) (HEIGHT - 35 - i * 10), 0f,
					translate, context, i, maxWidth);
		}
		return matrices.translations();
	}

	private static Field field(Class<?> owner) throws NoSuchFieldException {
		Field field = owner.getDeclaredField("field_2183");
		field.setAccessible(true);
		return field;
	}
}
