package com.talvelor.depth;

/** Something animated on a depth wallpaper; ParticleSystem is one. */
public interface Effect {
}
