// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal), which no registry
// serves: an Activity or Fragment implementing it is laid out for its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True: getSizeInDp() is the design width; false: the design height. */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
