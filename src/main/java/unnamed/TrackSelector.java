/*
 * Contract for assigning tracks to lanes, computing durations, choosing a selection from a track
 * array, and reporting a track's index and type.
 */
package unnamed;

public interface TrackSelector {

    void assignTracks(int targetLanePos, TrackContext arrangement, int[] trackTypes, int[] sourceLaneIndices);

    long computeDuration(int sourceLaneIdx, int trackType, int sourceLaneType, boolean targetLanePos);

    TrackSelection selectTrack(Track[] data, TrackContext section, int[] sampleRates, int bufferSize, int loopCount);

    int getTrackIndex(Track loadTask);

    int getTrackType(Track loadTask);
}
