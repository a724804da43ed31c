/*
 * Chains audio processors so that each stage reads the previous stage's output buffer and the
 * first stage reads the caller's input. `configure` threads a format through every processor and
 * returns the result. `queueInput` pumps bytes stage by stage until a full pass moves nothing.
 * `outputBuffers` and `activeAudioProcessors` are indexed in parallel, with `e()` giving the last
 * index. `isEnded` and `queueInput` both assume the two have matching lengths.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessingPipeline {
    public final ve8 audioProcessors;
    public final ArrayList activeAudioProcessors;

    public ByteBuffer[] outputBuffers;
    public boolean inputEnded;

    public AudioProcessingPipeline(ve8 audioProcessors) {
        this.audioProcessors = audioProcessors;
        this.activeAudioProcessors = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        s37 notSet = s37.e;
        this.inputEnded = false;
    }

    /**
     * The `s37.e` format is rejected outright. Each processor's `d` sees the running format, but
     * only a processor whose `f()` is true may replace it, and `gs1.K` requires that replacement
     * not be `s37.e`. With three processors where only the second reports true, the second's
     * output is returned.
     */
    public final s37 configure(s37 inputFormat) throws c57 {
        s37 notSet = s37.e;
        if (inputFormat.equals(notSet)) {
            throw new c57("Unhandled input format:", inputFormat);
        }
        int i = 0;
        while (true) {
            ve8 processors = this.audioProcessors;
            if (i >= processors.size()) {
                return inputFormat;
            }
            o57 processor = (o57) processors.get(i);
            s37 outputFormat = processor.d(inputFormat);
            if (processor.f()) {
                gs1.K(!outputFormat.equals(notSet));
                inputFormat = outputFormat;
            }
            i++;
        }
    }

    public final boolean b() {
        return !this.activeAudioProcessors.isEmpty();
    }

    public final boolean isEnded() {
        // Reports ended only after `inputEnded` is set, the last active stage reports `e()`, and
        // that stage's output is fully drained.
        return this.inputEnded && ((o57) this.activeAudioProcessors.get(e())).e() && !this.outputBuffers[e()].hasRemaining();
    }

    public final void queueInput(ByteBuffer input) {
        boolean progressed;
        do {
            progressed = false;
            int i = 0;
            while (true) {
                if (i <= e()) {
                    if (!this.outputBuffers[i].hasRemaining()) {
                        ArrayList processors = this.activeAudioProcessors;
                        if (!((o57) processors.get(i)).e()) {
                            // Stage 0 takes the caller's input while it has bytes, then `o57.a`.
                            // Later stages read the previous stage's output.
                            ByteBuffer source = i > 0 ? this.outputBuffers[i - 1] : input.hasRemaining() ? input : o57.a;
                            long remaining = source.remaining();
                            o57 processor = (o57) processors.get(i);
                            processor.h(source);
                            this.outputBuffers[i] = processor.c();
                            // A pass counts as progress if the source shrank or new output
                            // appeared, so the outer loop stops after a pass that moves no data.
                            progressed |= (remaining - ((long) source.remaining())) > 0 || this.outputBuffers[i].hasRemaining();
                        } else if (!this.outputBuffers[i].hasRemaining() && i < e()) {
                            ((o57) processors.get(i + 1)).a();
                        }
                    }
                    i++;
                } else {
                    break;
                }
            }
        } while (progressed);
    }

    /**
     * This is -1 when `outputBuffers` is empty, in which case `queueInput` visits no stage.
     */
    public final int e() {
        return this.outputBuffers.length - 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessingPipeline)) {
            return false;
        }
        AudioProcessingPipeline other = (AudioProcessingPipeline) obj;
        ve8 processors = this.audioProcessors;
        int size = processors.size();
        ve8 otherProcessors = other.audioProcessors;
        if (size != otherProcessors.size()) {
            return false;
        }
        for (int i = 0; i < processors.size(); i++) {
            // Processors are compared by identity, not `equals`. This stays consistent with
            // `hashCode`, since identical elements hash alike.
            if (processors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.audioProcessors.hashCode();
    }
}
