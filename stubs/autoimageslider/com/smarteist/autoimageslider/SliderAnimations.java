// Stand-in for the image-slider library's page animations: the one that the app names.
// The stand-in slider switches pages without animation.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
