// Stand-in for the mPaaS framework's MicroApplication: the app that pages are opened over (one here).
package com.alipay.mobile.framework;

public class MicroApplication {
}
