package mod.crend.movesubtitles;

/** Where the subtitles HUD goes. The defaults leave it where the game draws it. */
public class MoveSubtitlesConfig {
	public static final MoveSubtitlesConfig INSTANCE = new MoveSubtitlesConfig();

	public enum Edge { TOP_LEFT, LEFT, BOTTOM_LEFT, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, TOP, BOTTOM }

	public Edge edge = Edge.BOTTOM_RIGHT;
	public int deltaX = 0;
	public int deltaY = 0;
}
