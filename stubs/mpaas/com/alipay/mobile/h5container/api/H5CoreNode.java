// Stand-in for Nebula's H5CoreNode: a node of the H5 container (here: a page) that plugins are initialised with.
package com.alipay.mobile.h5container.api;

public interface H5CoreNode {
}
