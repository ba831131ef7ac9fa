// Stand-in for the image-slider library's indicator animations: the one that the app names.
// The stand-in slider draws no indicator.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
