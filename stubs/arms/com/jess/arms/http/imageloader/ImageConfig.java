// Stand-in for MVPArms' ImageConfig: what one call of the image loader works on.
package com.jess.arms.http.imageloader;

public class ImageConfig {
}
