package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order;

import java.io.Serializable;

/**
 * The business order behind a main order; each business (mall, health meal, flow recharge) extends
 * it with its own fields.
 */
public class BusinessOrderVo implements Serializable {
}
