package com.qq.e.comm.pi;

/** Stand-in for the GDT ad SDK's AdData (not the real library): data bound to a native express ad view. */
public interface AdData {
    int getAdPatternType();
}
