// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt: an activity or fragment that gives its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: the design size spans the screen width; false: the height */
    boolean isBaseOnWidth();

    /** the design size, in dp (and in pt when pt is adapted) */
    float getSizeInDp();
}
