/*
 * A Canvas3D that measures frame timing after every buffer swap. A 15-slot ring of frame durations
 * gives a recent average, and a five-second window gives a printed long-term rate. An optional
 * short sleep caps the frame rate.
 */
package game.util3d;

import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.Canvas3D;

public final class MyCanvas3D extends Canvas3D {
	public long last;
	public int frames;
	public long lastFrame;
	public int[] durations;
	public int durationIndex;
	public int lastFrameDuration;
	public boolean durationsReady;

	public boolean showFps = true;

	public boolean limitFps = false;

	public MyCanvas3D() {
		super(SimpleUniverse.getPreferredConfiguration());
		durations = new int[15];
	}

	public final void postSwap() {
		super.postSwap();
		long time = System.currentTimeMillis();

		// Skipped on the first swap, which has no previous frame to measure against.
		if (lastFrame != 0) {
			durations[durationIndex] = (int) (time - lastFrame);
			durationIndex++;
			if (durationIndex >= durations.length) {
				durationIndex = 0;
				durationsReady = true;
			}
			// The average is produced only once all 15 slots are filled and uses integer division;
			// for example, durations summing to 500 give 33 ms.
			if (durationsReady) {
				int sum = 0;
				for (int i = 0; i < durations.length; i++) {
					sum += durations[i];
				}
				lastFrameDuration = sum / durations.length;
			}
		}

		frames++;
		float fps = frames / ((time - last) / 1000f);
		if (time > last + 5000) {
			if (showFps) {
				// The first window is not printed because last started at zero.
				if(last != 0) System.out.println(fps + " fps; " + "recent:" + getRecentFps() + " fps");
			}
			last = time;
			frames = 0;
		}
		// Sleeps 10 ms per frame while the rate in the current window is above 20.
		if (limitFps && fps > 20) {
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
		}
		lastFrame = time;
	}

	public final int getLastFrameDuration() {
		return lastFrameDuration;
	}

	public final float getRecentFps() {
		// For example, averaged 40 ms frames give 25 fps; the value stays 0 until the ring has
		// filled.
		return lastFrameDuration == 0 ? 0 : ((float) 1000 / lastFrameDuration);
	}
}
