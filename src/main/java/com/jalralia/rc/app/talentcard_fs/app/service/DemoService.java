/*
 * Service built on BaseService whose init step does nothing.
 */
package com.jalralia.rc.app.talentcard_fs.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
