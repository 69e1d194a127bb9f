/*
 * Package-private base for the linkage levels, which adds an identity id to a named wheel item.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

interface LinkageItem extends WheelItem {

    /**
     * 前id用于区分对象是否是同一个对象，调用getSeconds()、getThrirds()，获取不同的对象。
     *
     * @return 对象id
     */
    Object getId();
}
