package unnamed;

/** What draws a ParticleSystem's effects; the type of ParticleSystem.renderer. */
public interface Renderer {
}
