/*
 * Stand-in for GrowingIO's autotrack FragmentInjector (the GrowingIO SDK is not served): the
 * fragment lifecycle hooks the app calls; page tracking is not recorded, so each hook does nothing.
 */
package com.growingio.android.sdk.autotrack.inject;

public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void androidxFragmentOnResume(androidx.fragment.app.Fragment fragment) {
    }

    public static void androidxFragmentOnHiddenChanged(androidx.fragment.app.Fragment fragment, boolean hidden) {
    }

    public static void androidxFragmentOnStop(androidx.fragment.app.Fragment fragment) {
    }

    public static void androidxFragmentOnDestroyView(androidx.fragment.app.Fragment fragment) {
    }

    public static void androidxFragmentSetUserVisibleHint(androidx.fragment.app.Fragment fragment, boolean isVisibleToUser) {
    }
}
