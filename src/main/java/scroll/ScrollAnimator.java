package scroll;

// Scroll ramp: 0 to 0.5 over rampUpDuration after startTime, then stopValue to 1 over rampDownDuration after stopTime.
public final class ScrollAnimator {
    public final int rampUpDuration;
    public final int rampDownDuration;
    // Pixels per ms at full speed; the sign is the direction (positive scrolls down).
    public final float deltaScale;
    public long startTime;
    /**
     * Negative means not stopped yet; valueAt then stays on the ramp-up.
     */
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;

    public ScrollAnimator(int rampUpDuration, int rampDownDuration, float deltaScale) {
        this.rampUpDuration = rampUpDuration;
        this.rampDownDuration = rampDownDuration;
        this.deltaScale = deltaScale;
    }

    public float valueAt(long time) {
        if (stopTime < 0 || time < stopTime) {
            // Example: 50 ms into a 100 ms ramp-up gives 0.5 * 0.5 = 0.25.
            return 0.5f * ramp(time - startTime, rampUpDuration);
        }
        return stopValue + (1f - stopValue) * ramp(time - stopTime, rampDownDuration);
    }

    private static float ramp(long elapsed, int duration) {
        // Clamped, so times before the start give 0 and later ones at most 1.
        return Math.max(0f, Math.min(1f, elapsed / (float) duration));
    }
}
