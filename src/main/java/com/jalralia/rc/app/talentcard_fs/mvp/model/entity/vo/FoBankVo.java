package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.io.Serializable;

/**
 * A bank of the card-apply bank list. clickType "1" opens clickAims as a web page.
 */
public class FoBankVo implements Serializable {
    public String id;
    public String bankCode;
    public String bankName;
    public String keyWords;
    public String iconImg;
    public String smallImg;
    public String clickType;
    public String clickAims;
}
