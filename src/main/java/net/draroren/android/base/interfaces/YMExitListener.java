package net.draroren.android.base.interfaces;

/**
 * Told how an exit request ends: with no channel exit screen the game shows its own, otherwise the
 * channel's screen reports its result code.
 */
public interface YMExitListener {
	public void onNo3rdExiterProvide();

	public void onHas3rdExiterProvide(int resultCode);
}
