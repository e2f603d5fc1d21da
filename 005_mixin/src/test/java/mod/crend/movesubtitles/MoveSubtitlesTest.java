/*
 * Calls MoveSubtitlesExample.place for three rows and checks each translate {x, y, 0}. Every row
 * shares x, and y differs by 10 per row.
 */
package mod.crend.movesubtitles;

import static mod.crend.movesubtitles.example.MoveSubtitlesExample.place;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

// Screen 427x241, three rows, widest line maxWidth = 78: render's x = 427 - 39 - 2 = 386, its y = 206 - 10i, z = 0.
class MoveSubtitlesTest {
	static void assertRows(String edge, int dx, int dy, float x, float... ys) throws Exception {
		List<float[]> rows = place(edge, dx, dy, 3);
		assertEquals(3, rows.size(), "one translate per row");
		for (int i = 0; i < 3; i++) assertArrayEquals(new float[] {x, ys[i], 0}, rows.get(i), edge + " row " + i);
	}

	@Test
	void edgesPlaceTheStack() throws Exception {
		// Left x 41 mirrors right x 386, since 427 - 41 = 386. Top rows go downward from 15.
		assertRows("TOP_LEFT", 0, 0, 41, 15, 25, 35);
		assertRows("LEFT", 0, 0, 41, 130, 120, 110);
		assertRows("BOTTOM_LEFT", 0, 0, 41, 206, 196, 186);
		assertRows("TOP_RIGHT", 0, 0, 386, 15, 25, 35);
		assertRows("RIGHT", 0, 0, 386, 130, 120, 110);
		assertRows("BOTTOM_RIGHT", 0, 0, 386, 206, 196, 186);
		// 213 is 427 / 2 = 213.5 cut to an int. BOTTOM sits 10 higher than BOTTOM_RIGHT.
		assertRows("TOP", 0, 0, 213, 15, 25, 35);
		assertRows("BOTTOM", 0, 0, 213, 196, 186, 176);
	}

	@Test
	void offsetsAddThenTruncateTowardZero() throws Exception {
		assertRows("BOTTOM", -300, 5, -86, 201, 191, 181); // 213.5 - 300 = -86.5
		assertRows("RIGHT", 7, -200, 393, -69, -79, -89); // 130.5 - 200 = -69.5
		// 41 + 4 = 45, and 15 + 3 = 18.
		assertRows("TOP_LEFT", 4, 3, 45, 18, 28, 38);
	}
}
