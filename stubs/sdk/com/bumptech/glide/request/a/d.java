package com.bumptech.glide.request.a;

/**
 * Stand-in for the transition type of the TT SDK's bundled image loader; the stand-in passes none.
 */
public interface d {
}
