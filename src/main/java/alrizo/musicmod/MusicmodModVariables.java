package alrizo.musicmod;

/**
 * Registered on the Forge bus once every element has run initElements. The mod names no variable
 * yet, so it holds none.
 */
public class MusicmodModVariables {
	public MusicmodModVariables(MusicmodModElements elements) {
	}
}
