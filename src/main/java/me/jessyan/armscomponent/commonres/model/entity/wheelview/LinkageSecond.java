/*
 * Middle linkage level: getThirds lists this item's children of type Trd, and the shared getId is
 * kept.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem {

    List<Trd> getThirds();

    /**
     * 前id用于区分对象是否是同一个对象，调用getSeconds()、getThrirds()，获取不同的对象。
     *
     * @return 对象id
     */
    @Override
    Object getId();
}
