// Stand-in for the native templates' style object (ad service, not served): the stand-in
// TemplateView draws no styles.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
