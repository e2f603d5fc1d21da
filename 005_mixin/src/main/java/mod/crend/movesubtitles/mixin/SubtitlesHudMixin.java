/*
 * Repositions each subtitle row by wrapping the matrix translate call inside the subtitle HUD's
 * render method and replacing its x and y with coordinates chosen by the configured edge. The row
 * index and width come from render's locals, and the shadowed entry list's size centres the stack
 * vertically; configured offsets are then added before the original translate runs.
 */
package mod.crend.movesubtitles.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import mod.crend.movesubtitles.MoveSubtitlesConfig;

import net.minecraft.class_332;
import net.minecraft.class_359;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_359.class)
public abstract class SubtitlesHudMixin {
	@Final
	@Shadow
	private List<class_359.class_360> field_2183;

	@WrapOperation(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;translate(FFF)V"))
	private void moveSubtitles(class_4587 instance, float x, float y, float z, Operation<Void> original, class_332 context,
							   @Local(ordinal = 0) int row, @Local(ordinal = 1) int maxWidth) {
		// Half the width local; left edges use it plus 2, so a width of 100 gives x = 52.
		int centerX = maxWidth / 2;

		x = switch (MoveSubtitlesConfig.INSTANCE.edge) {
			case TOP_LEFT, LEFT, BOTTOM_LEFT -> centerX + 2;
			case TOP_RIGHT, RIGHT, BOTTOM_RIGHT -> x;
			case TOP, BOTTOM -> context.method_51421() / 2f;
		};

		y = switch (MoveSubtitlesConfig.INSTANCE.edge) {
			case TOP_LEFT, TOP, TOP_RIGHT -> 15 + row * 10;
			// Right-side and bottom corner edges keep the original coordinates.
			case BOTTOM_LEFT, BOTTOM_RIGHT -> y;
			// Centres the stack vertically at 10 per row. With 3 entries, rows 0, 1, 2 get offsets
			// +10, 0 and -10 from the screen middle.
			case LEFT, RIGHT -> context.method_51443() / 2f + ((field_2183.size() - 1) / 2f - row) * 10;
			case BOTTOM -> y - 10;
		};

		x = x + MoveSubtitlesConfig.INSTANCE.deltaX;
		y = y + MoveSubtitlesConfig.INSTANCE.deltaY;

		// Cast floats to ints
		x = (int)x;
		// Casting truncates toward zero, so 52.7 becomes 52 and -3.5 becomes -3.
		y = (int)y;
		original.call(instance, x, y, z);
	}
}
