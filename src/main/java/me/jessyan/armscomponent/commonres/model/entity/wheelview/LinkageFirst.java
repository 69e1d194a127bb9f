/*
 * Top level of a three-level linkage picker: an item that lists its second-level children of type
 * Snd and redeclares getId.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

import java.util.List;

public interface LinkageFirst<Snd> extends LinkageItem {

    List<Snd> getSeconds();

    /**
     * 前id用于区分对象是否是同一个对象，调用getSeconds()、getThrirds()，获取不同的对象。
     *
     * @return 对象id
     */
    @Override
    Object getId();
}
