/*
 * Leaf linkage level with no children; it only redeclares getId from the shared item type.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

public interface LinkageThird extends LinkageItem {
    /**
     * 前id用于区分对象是否是同一个对象，调用getSeconds()、getThrirds()，获取不同的对象。
     *
     * @return 对象id
     */
    @Override
    Object getId();
}
